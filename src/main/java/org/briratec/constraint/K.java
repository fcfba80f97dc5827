/*
 * Holds a union whose active branch is chosen by an int discriminator. Each setter stores its
 * value and sets the discriminator, while the getters return their stored field whatever the
 * discriminator is.
 */
package org.briratec.constraint;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL to Java mapping.
 *
 *   Union K
 *
 */ 

public final class K
    implements IDLEntity
{
    /**
     * Starts at 1, which KHelper treats as the default branch, so a new K is encoded as the double
     * branch D, carrying 0.0.
     */
    protected int __d = 1;

    protected String _S;
    protected boolean _L;
    protected int _M;
    protected double _D;

    public int discriminator ()
    {
        return __d;
    }

    /**
     * Lets the caller choose the discriminator: KHelper encodes S for both 0 and 2. A value such
     * as 7 would instead send D.
     */
    public void S(int dvalue, final String value)
        
    { 
        __d = dvalue;
        _S = value;
    }

    public void S(final String value)
        
    { 
        __d = 2;
        _S = value;
    }

    public String S()
        
    { 
        return _S;
    }

    public void L(final boolean value)
        
    { 
        __d = 3;
        _L = value;
    }

    public boolean L()
        
    { 
        return _L;
    }

    public void M(final int value)
        
    { 
        __d = 5;
        _M = value;
    }

    public int M()
        
    { 
        return _M;
    }

    public void D(final double value)
        
    { 
        __d = 1;
        _D = value;
    }

    public void D(int dvalue, final double value)
        
    { 
        __d = dvalue;
        _D = value;
    }

    public double D()
        
    { 
        return _D;
    }

}

// K
