package org.briratec.constraint;

/**
 * Class holding the data values for : Person
 */

public final class Person
	implements org.omg.CORBA.portable.IDLEntity
{

    //	IDL member : public  string first_name 
    public String first_name;

    //	IDL member : public  string last_name 
    public String last_name;

    //	IDL member : public  long old 
    public int old;

    //	IDL member : public  Any value 
    public org.omg.CORBA.Any value;

    //	IDL member : public  ValuePair pair 
    public ValuePair pair;

    public Person ()
    {
    }

    /**
     * Stores the given references as they are, without copying; the no-argument constructor leaves
     * old at zero and the other fields null.
     */
    public Person(String __first_name,String __last_name,int __old,org.omg.CORBA.Any __value,ValuePair __pair)
    {
        first_name = __first_name;
        last_name = __last_name;
        old = __old;
        value = __value;
        pair = __pair;
    }

}
