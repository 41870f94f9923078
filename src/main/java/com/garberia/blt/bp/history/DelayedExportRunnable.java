/*
 * Sends the export email, reading the file name from the export dialog's text field when the
 * runnable runs rather than when it was created.
 */
package com.garberia.blt.bp.history;

final class DelayedExportRunnable implements Runnable {
    final ExportDialogClickListener exportListener;

    DelayedExportRunnable(ExportDialogClickListener exportDialogClickListener) {
        exportListener = exportDialogClickListener;
    }

    @Override
    public final void run() {
        exportListener.fragment.sendEmail(exportListener.fileNameInput.getText().toString());
    }
}
