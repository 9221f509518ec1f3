/*
 * Base for pooled objects: a pool id byte, a same-type link for chaining instances, and an
 * abstract release.
 */
package com.evvevia.data;

public abstract class AbstractPoolObject{
    public byte poolId = 0;
	
    public AbstractPoolObject poolNext = null;

    public abstract void release();
}
