package org.briratec.constraint;

/**
 * Holder class for : ValuePair
 */

public final class ValuePairHolder
	implements org.omg.CORBA.portable.Streamable
{

    //	instance variable : public  ValuePair value
    public ValuePair value;

    //	constructors
    public ValuePairHolder ()
    {
    }

    public ValuePairHolder (ValuePair initial)
    {
        value = initial;
    }

    // Marshalling code
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces value with a freshly decoded ValuePair; the no-argument constructor leaves value
        // null until _read or an assignment sets it.
        value = ValuePairHelper.read(istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        ValuePairHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return ValuePairHelper.type();
    }

}
