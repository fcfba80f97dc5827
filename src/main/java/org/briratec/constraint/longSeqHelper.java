package org.briratec.constraint;

/**
 * Helper class for : longSeq, an unbounded sequence of string
 */

public class longSeqHelper
{

    private static org.omg.CORBA.TypeCode _tc = null;
    private static final String _id = "IDL:briratec.org/constraint/longSeq:1.0";

    public static org.omg.CORBA.TypeCode type ()
    {
        // Built on first use: an alias named longSeq over a sequence (bound 0) of string.
        if (_tc == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _tc = orb.create_alias_tc(id(), "longSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string)));
        }
        return _tc;
    }

    public static String id ()
    {
        return _id;
    }

    public static String[] read (org.omg.CORBA.portable.InputStream istream)
    {
        // Wire form is the ulong count, then each string.
        String[] new_one = new String[istream.read_ulong()];
        for (int i = 0; i < new_one.length; i++)
            new_one[i] = istream.read_string();
        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, String[] value)
    {
        ostream.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
            ostream.write_string(value[i]);
    }

}
