package org.briratec.constraint;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL to Java mapping.
 *
 *   Struct Inside
 *
 */ 

public final class Inside 
    implements IDLEntity
{
    //
    // IDL:briratec.org/constraint/Inside/address:1.0
    //
    public String address;

    //
    // IDL:briratec.org/constraint/Inside/value:1.0
    //
    public boolean value;


    //
    // Constructor
    //
    public Inside()
    { 
    }

    //
    // Constructor with all parameters
    //
    public Inside(
        final String    address,
        final boolean    value
    )
    { 
         // Stores address as given. The field order here matches the wire order used by
         // InsideHelper.
         this.address = address;
         this.value = value;
    }

}

// Inside
