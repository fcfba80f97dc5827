package org.briratec.constraint;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL to Java mapping.
 *
 *   Struct Other
 *
 */ 

public final class Other 
    implements IDLEntity
{
    //
    // IDL:briratec.org/constraint/Other/size:1.0
    //
    public int size;

    //
    // IDL:briratec.org/constraint/Other/filterable_data:1.0
    //
    public Inside filterable_data;


    //
    // Constructor
    //
    public Other()
    { 
    }

    //
    // Constructor with all parameters
    //
    public Other(
        final int    size,
        final Inside    filterable_data
    )
    { 
         // Stores filterable_data as given, so the Inside object is shared with the caller, not
         // copied.
         this.size = size;
         this.filterable_data = filterable_data;
    }

}

// Other
