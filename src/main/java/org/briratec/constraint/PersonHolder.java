/*
 * Wraps a Person in a mutable value field so it can travel inside an Any. _read, _write and _type
 * delegate to PersonHelper, so the holder's wire format and TypeCode always match the helper's.
 */
package org.briratec.constraint;

/**
 * Holder class for : Person
 */

public final class PersonHolder
	implements org.omg.CORBA.portable.Streamable
{

    //	instance variable : public  Person value
    public Person value;

    //	constructors
    public PersonHolder ()
    {
    }

    public PersonHolder (Person initial)
    {
        value = initial;
    }

    // Marshalling code
    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = PersonHelper.read(istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        PersonHelper.write(ostream,value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return PersonHelper.type();
    }

}
