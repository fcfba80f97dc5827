/*
 * Wraps an Other in a mutable value field so it can travel inside an Any. _read, _write and _type
 * delegate to OtherHelper, so the holder's wire format and TypeCode always match the helper's.
 */
package org.briratec.constraint;

/**
 * Holder class for : Other
 */

public final class OtherHolder
	implements org.omg.CORBA.portable.Streamable
{

    //	instance variable : public  Other value
    public Other value;

    //	constructors
    public OtherHolder ()
    {
    }

    public OtherHolder (Other initial)
    {
        value = initial;
    }

    // Marshalling code
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = OtherHelper.read(istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        OtherHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return OtherHelper.type();
    }

}
