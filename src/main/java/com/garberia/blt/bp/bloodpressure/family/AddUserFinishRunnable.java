/*
 * Runs after the add-user success delay: calls the activity config's changeFamily2 and then closes
 * the add-user screen.
 */
package com.garberia.blt.bp.bloodpressure.family;

final class AddUserFinishRunnable implements Runnable {
    final AddUserHandler addUserHandler;

    AddUserFinishRunnable(AddUserHandler handler) {
        this.addUserHandler = handler;
    }

    @Override
    public final void run() {
        this.addUserHandler.activity.config.changeFamily2();
        this.addUserHandler.activity.finish();
    }
}
