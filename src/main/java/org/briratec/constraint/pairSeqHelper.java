package org.briratec.constraint;

/**
 * Helper class for : pairSeq, an unbounded sequence of ValuePair
 */

public class pairSeqHelper
{

    private static org.omg.CORBA.TypeCode _tc = null;
    private static final String _id = "IDL:briratec.org/constraint/pairSeq:1.0";

    public static org.omg.CORBA.TypeCode type ()
    {
        // Built on first use: an alias named pairSeq over a sequence (bound 0) of ValuePair.
        if (_tc == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _tc = orb.create_alias_tc(id(), "pairSeq", orb.create_sequence_tc(0, ValuePairHelper.type()));
        }
        return _tc;
    }

    public static String id ()
    {
        return _id;
    }

    public static ValuePair[] read (org.omg.CORBA.portable.InputStream istream)
    {
        // Wire form is the ulong count, then each element.
        ValuePair[] new_one = new ValuePair[istream.read_ulong()];
        for (int i = 0; i < new_one.length; i++)
            new_one[i] = ValuePairHelper.read(istream);
        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ValuePair[] value)
    {
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            ValuePairHelper.write(ostream,value[i]);
    }

}
