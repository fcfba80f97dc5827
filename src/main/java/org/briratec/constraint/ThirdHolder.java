/*
 * Wraps a Third in a mutable value field so it can travel inside an Any. _read, _write and _type
 * delegate to ThirdHelper, so the holder's wire format and TypeCode always match the helper's.
 */
package org.briratec.constraint;

/**
 * Holder class for : Third
 */

public final class ThirdHolder
	implements org.omg.CORBA.portable.Streamable
{

    //	instance variable : public  Third value
    public Third value;

    //	constructors
    public ThirdHolder ()
    {
    }

    public ThirdHolder (Third initial)
    {
        value = initial;
    }

    // Marshalling code
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = ThirdHelper.read(istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        ThirdHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ThirdHelper.type();
    }

}
