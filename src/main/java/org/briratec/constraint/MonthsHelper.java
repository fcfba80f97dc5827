/*
 * Converts Months to and from CORBA form. insert sets the Any's type code and writes the ordinal
 * into it as an unsigned long. extract checks that type code and reads the value back. type builds
 * an enum type code with the four labels once and caches it.
 */
package org.briratec.constraint;

/**
 * IDL to Java mapping.
 *
 *   Enumeration Months
 *
 */ 

public class MonthsHelper
{
    public static void insert (org.omg.CORBA.Any a, org.briratec.constraint.Months t)
    {
        a.type(type());
        write(a.create_output_stream(), t);
    }


    public static org.briratec.constraint.Months extract (final org.omg.CORBA.Any a)
    {
        if (!a.type().equivalent(type()))
        {
            throw new org.omg.CORBA.MARSHAL();
        }
        return read(a.create_input_stream());
    }

    //
    // Type stored in the typecode.
    //
    private static org.omg.CORBA.TypeCode _tc = null;

    //
    // Id for IDL enumeration <code>Months</code>.
    //
    private static final String _id = "IDL:briratec.org/constraint/Months:1.0";


    public static org.omg.CORBA.TypeCode type ()
    {
        if (_tc == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The labels must stay in ordinal order, because an enum type code identifies each
            // member by its position.
            String[] _members = new String[4];
            _members[0] = "January";
            _members[1] = "February";
            _members[2] = "March";
            _members[3] = "April";

            _tc = orb.create_enum_tc(org.briratec.constraint.MonthsHelper.id(), "Months", _members);
        }
        return _tc;
    }


    public static String id()
    {
        return _id;
    }

    public static org.briratec.constraint.Months read (org.omg.CORBA.portable.InputStream istream)
    {
        // An unsigned value outside 0 to 3 makes from_int throw BAD_OPERATION.
        return org.briratec.constraint.Months.from_int(istream.read_ulong());
    }


    public static void write (org.omg.CORBA.portable.OutputStream ostream, org.briratec.constraint.Months value)
    {
        ostream.write_ulong(value.value());
    }

}
