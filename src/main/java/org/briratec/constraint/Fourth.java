package org.briratec.constraint;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL to Java mapping.
 *
 *   Struct Fourth
 *
 */ 

public final class Fourth 
    implements IDLEntity
{
    //
    // IDL:briratec.org/constraint/Fourth/k:1.0
    //
    public K k;

    //
    // IDL:briratec.org/constraint/Fourth/k2:1.0
    //
    public K k2;

    //
    // IDL:briratec.org/constraint/Fourth/seq:1.0
    //
    public ValuePair[] seq;


    //
    // Constructor
    //
    public Fourth()
    { 
    }

    //
    // Constructor with all parameters
    //
    public Fourth(
        final K    k,
        final K    k2,
        final ValuePair[]    seq
    )
    { 
         // Stores the references as given; no copy is made of seq, so later changes to the
         // caller's array show up here.
         this.k = k;
         this.k2 = k2;
         this.seq = seq;
    }

}

// Fourth
