package org.briratec.constraint;

/**
 * Class holding the data values for : Third
 */

public final class Third
	implements org.omg.CORBA.portable.IDLEntity
{

    //	IDL member : public  Months months 
    public Months months;

    //	IDL member : public  longSeq seq 
    public String[] seq;

    public Third ()
    {
    }

    /**
     * Keeps the seq array reference as given; it is not copied.
     */
    public Third(Months __months,String[] __seq)
    {
        months = __months;
        seq = __seq;
    }

}
