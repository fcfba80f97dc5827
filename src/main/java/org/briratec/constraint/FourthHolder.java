/*
 * Wraps a Fourth value as a Streamable so an Any can carry it. Reading, writing and the type code
 * are all delegated to FourthHelper, so this holder keeps no wire format of its own.
 */
package org.briratec.constraint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL to Java mapping.
 *
 *   Struct Fourth
 *
 */ 

public final class FourthHolder
    implements Streamable
{
    public Fourth value;


    public FourthHolder()
    { 
    }

    public FourthHolder(final Fourth initial)
    { 
        value = initial;
    }

    /**
     * Replaces value with a fresh Fourth decoded in the order k, k2, then seq, the same order
     * FourthHelper.write uses.
     */
    public void _read(final InputStream istream)
    { 
        value = FourthHelper.read(istream);
    }

    public void _write(final OutputStream ostream)
    { 
        FourthHelper.write(ostream, value);
    }

    public TypeCode _type()
    { 
        return FourthHelper.type();
    }

}

// Fourth
