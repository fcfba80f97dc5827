package org.briratec.constraint;

/**
 * Class holding the data values for : ValuePair
 */

public final class ValuePair
	implements org.omg.CORBA.portable.IDLEntity
{

    //	IDL member : public  string name 
    public String name;

    //	IDL member : public  long value 
    public int value;

    public ValuePair ()
    {
    }

    /**
     * value maps the IDL long, so it holds any 32-bit signed int.
     */
    public ValuePair(String __name,int __value)
    {
        name = __name;
        value = __value;
    }

}
