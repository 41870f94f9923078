package com.garberia.util.omeview;

/**
 * A one-method hook; implementers put their action in execute2.
 */
public interface Callback
{

    void execute2();
}
