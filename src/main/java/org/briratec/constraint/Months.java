/*
 * Defines a closed set of four enumeration constants, each a single shared instance holding its
 * ordinal from 0 to 3. from_int maps an ordinal back to its instance, and toString maps the
 * instance's ordinal to its label. Both throw BAD_OPERATION for any other number.
 */
package org.briratec.constraint;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL to Java mapping.
 *
 *   Enumeration Months
 *
 */ 

public final class Months 
    implements IDLEntity
{
    //
    // Constants
    //
    //
    // IDL:briratec.org/constraint/Months/January:1.0
    //
    public static final int _January = 0;
    public static final Months January = new Months(_January);

    //
    // IDL:briratec.org/constraint/Months/February:1.0
    //
    public static final int _February = 1;
    public static final Months February = new Months(_February);

    //
    // IDL:briratec.org/constraint/Months/March:1.0
    //
    public static final int _March = 2;
    public static final Months March = new Months(_March);

    //
    // IDL:briratec.org/constraint/Months/April:1.0
    //
    public static final int _April = 3;
    public static final Months April = new Months(_April);


    /**
     * Java deserialization would create a new Months object. Returning the shared constant through
     * from_int keeps identity comparisons such as == January working after a round trip.
     */
    public Object readResolve () throws ObjectStreamException
    {
        return from_int(value());
    } 

    public int value ()
    {
        return _Months_value;
    }

    /**
     * For example, 2 yields March, while -1 or 4 reach the default branch and throw BAD_OPERATION.
     */
    public static Months from_int (int value)
    {
        switch (value)
        {
            case _January : return January;
            case _February : return February;
            case _March : return March;
            case _April : return April;
            default : throw new BAD_OPERATION();
        }
    }

    public String toString()
    {
        switch (_Months_value)
        {
            case _January : return "January";
            case _February : return "February";
            case _March : return "March";
            case _April : return "April";
            default : throw new BAD_OPERATION();
        }
    }

    //
    // Private
    //
    private final int _Months_value;

    //
    // Private Constructor
    //
    private Months (int value)
    {
        _Months_value = value;
    }

}

// Months
