/*
 * Wraps a K union as a Streamable so an Any can carry it. Each stream and type call goes to
 * KHelper, which writes the discriminator first and then the selected branch.
 */
package org.briratec.constraint;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL to Java mapping.
 *
 *   Union K
 *
 */ 

public final class KHolder
    implements Streamable
{
    public K value;


    public KHolder()
    { 
    }

    public KHolder(final K initial)
    { 
        value = initial;
    }

    public void _read(final InputStream istream)
    { 
        value = KHelper.read(istream);
    }

    public void _write(final OutputStream ostream)
    { 
        KHelper.write(ostream, value);
    }

    public TypeCode _type()
    { 
        return KHelper.type();
    }

}

// K
