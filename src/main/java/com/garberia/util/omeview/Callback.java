package com.garberia.util.omeview;

/**
 * A one-method hook; implementers put their action in execute.
 */
public interface Callback
{

    void execute();
}
