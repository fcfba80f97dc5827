/*
 * Wraps an Inside value as a Streamable so an Any can carry it. Reading, writing and the type code
 * are all handed to InsideHelper, which fixes the field order on the wire.
 */
package org.briratec.constraint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL to Java mapping.
 *
 *   Struct Inside
 *
 */ 

public final class InsideHolder
    implements Streamable
{
    public Inside value;


    public InsideHolder()
    { 
    }

    public InsideHolder(final Inside initial)
    { 
        value = initial;
    }

    /**
     * Overwrites value with a new Inside read as a string (address) and then a boolean, the order
     * that InsideHelper.write produces.
     */
    public void _read(final InputStream istream)
    { 
        value = InsideHelper.read(istream);
    }

    public void _write(final OutputStream ostream)
    { 
        InsideHelper.write(ostream, value);
    }

    public TypeCode _type()
    { 
        return InsideHelper.type();
    }

}

// Inside
