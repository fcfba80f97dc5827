/*
 * Wraps a Months value as a Streamable. Reading and writing go through MonthsHelper, which sends
 * the constant's ordinal as an unsigned long.
 */
package org.briratec.constraint;

/**
 * IDL to Java mapping.
 *
 *   Enumeration Months
 *
 */ 

public final class MonthsHolder
    implements org.omg.CORBA.portable.Streamable
{
    public org.briratec.constraint.Months value;


    public MonthsHolder()
    { 
    }

    public MonthsHolder(final org.briratec.constraint.Months initial)
    { 
        value = initial;
    }

    public void _read(final org.omg.CORBA.portable.InputStream istream)
    { 
        // Resolves to one of the shared Months constants, or throws BAD_OPERATION when the decoded
        // ordinal is unknown.
        value = MonthsHelper.read(istream);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream ostream)
    { 
        MonthsHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type()
    { 
        return MonthsHelper.type();
    }

}

// Months
