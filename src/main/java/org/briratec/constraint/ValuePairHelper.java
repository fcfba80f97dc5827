package org.briratec.constraint;

import java.lang.reflect.Method;

import org.omg.CORBA.TypeCode;

/**
 * Helper class for : ValuePair
 */

public class ValuePairHelper
{

    // 
    // _extractMethods caching to speed up access
    // cache for extract methods : first & second form a pair,..
    private static Object _extractMethods[] = null;    
    private static TypeCode _tc = null;
    private static boolean _working = false;
    private static final String _id = "IDL:briratec.org/constraint/ValuePair:1.0";
    static Class anyClass;
        
    //
    // static initializer. memorize correct extract method (if impl id present) 
    //
    static {
        // try to load Impl classes and assigned methods
        try {
            // Any exception here, such as a missing class or method or a null context loader, is
            // swallowed; the check below then leaves an empty cache.
            Class anyCls = Thread.currentThread().getContextClassLoader().loadClass("org.briratec.orb.core.Any");
                    
            // put special any impl pairs to the cache
            Method extrMeth = anyCls.getMethod("extract_Streamable",null);
            // Seeding this pair means extracts from this Any class never take the locked path in
            // getExtract.
            _extractMethods = new Object[]{anyCls,extrMeth};            
        } catch (Exception e) {
            // in case of exception, use the default methods
        }
        if (_extractMethods == null)
            _extractMethods = new Object[0];
    }
        
    // get extract method for class..
    private static java.lang.reflect.Method getExtract(Class cls) {
        // Entries alternate class, method, so the stride is 2. A published array is never written
        // again; growth publishes a copy whose first len entries are unchanged, so this scan runs
        // without the lock.
        int len = _extractMethods.length;

    	// first, search the cache up to the len fields (preexsting set : no sync)
    	for (int i = 0; i < len; i += 2) {
    		if (cls.equals(_extractMethods[i])) {
                return (java.lang.reflect.Method)_extractMethods[i+1];
    		}
    	}
    	
        // 
        // not cached yet: look again under the lock and add the class
        // to the cache
        // 
		synchronized (// micro-sync'ded (rare)
                        (anyClass == null) ? (anyClass = lookupClass("org.omg.CORBA.Any")) : anyClass
					 ) {
            // look for new extensions in the list
            for (int i = len; i < _extractMethods.length; i += 2) {
    		    // Another thread may have appended the class since len was read, so entries past
    		    // len are checked under the lock.
    		    if (cls.equals(_extractMethods[i])) {
    			    return (java.lang.reflect.Method)_extractMethods[i+1];
    			}
            }
    
            // not found. lets add it to the array..
            Object[] newMeth = new Object[ _extractMethods.length + 2 ];
            System.arraycopy(_extractMethods,0,newMeth,0,_extractMethods.length);
            newMeth[_extractMethods.length] = cls;
    
            // adds the extract method..
            try {
                // With no public no-argument extract_Streamable the slot stays null; the null is
                // cached, so the class is not probed again.
                newMeth[_extractMethods.length + 1] = cls.getMethod("extract_Streamable",null);
            } catch (Exception ex) {
             // exception. so what
            }
        
            // Published only after both new slots are filled.
            _extractMethods = newMeth;

            // return the fetched value..
            return (java.lang.reflect.Method)_extractMethods[_extractMethods.length-1];            
		}
    }

    public static void insert (org.omg.CORBA.Any a, ValuePair that)
    {
        a.insert_Streamable(new org.briratec.constraint.ValuePairHolder(that)); 
    }

    public static ValuePair extract (org.omg.CORBA.Any a)
    {
        if (!a.type().equivalent(type()))
            throw new org.omg.CORBA.MARSHAL();

        java.lang.reflect.Method meth = ValuePairHelper.getExtract(a.getClass());
        if (meth != null) {
            try {
                // If the Any already holds a ValuePairHolder, its value is returned without
                // unmarshalling.
                org.omg.CORBA.portable.Streamable str = (org.omg.CORBA.portable.Streamable)meth.invoke(a,(java.lang.Object[])null);
                if (str instanceof org.briratec.constraint.ValuePairHolder)
                    return ((org.briratec.constraint.ValuePairHolder)str).value;
            } catch (java.lang.IllegalAccessException iae) {
                throw new org.omg.CORBA.INTERNAL(iae.toString());
            } catch (java.lang.IllegalArgumentException iae2) {
                throw new org.omg.CORBA.INTERNAL(iae2.toString());
            } catch (java.lang.reflect.InvocationTargetException ite) {
                 Throwable rex = ite.getTargetException();
                 // BAD_INV_ORDER, other checked exceptions and a holder of another type fall
                 // through to decoding; other errors and runtime exceptions propagate unwrapped.
                 if (!(rex instanceof org.omg.CORBA.BAD_INV_ORDER)) {
                        if (rex instanceof Error)
                            throw (Error)rex;
                        if (rex instanceof RuntimeException)
                            throw (RuntimeException)rex;
                 }
            }
            // recover from Exceptions, use default impl..
            org.briratec.constraint.ValuePairHolder h = new org.briratec.constraint.ValuePairHolder(ValuePairHelper.read(a.create_input_stream()));
            // Storing the decoded holder lets the next extract on this Any take the fast path.
            a.insert_Streamable(h);
            return h.value;
        } else {
            return read(a.create_input_stream());
        }
    }

    static Class typeCodeClass;
    public static TypeCode type ()
    {
        if (_tc == null) {
            synchronized (typeCodeClass == null ? (typeCodeClass=lookupClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (_tc == null) {
				  // The lock is reentrant, so only the thread building this TypeCode can see
				  // _working set; a re-entrant call gets a recursive TypeCode by id instead of
				  // looping.
				  if (_working) {
                    return org.omg.CORBA.ORB.init().create_recursive_tc(id());
                  } else {
                    _working = true;
                    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];

                    _members[0] = new org.omg.CORBA.StructMember();
                    _members[0].name = "name";
                    _members[0].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
                    _members[1] = new org.omg.CORBA.StructMember();
                    _members[1].name = "value";
                    _members[1].type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _tc = orb.create_struct_tc(id(), "ValuePair", _members);
                    _working = false;
                  }
                }
            }
        }

        return _tc;
    }

    public static String id ()
    {
        return _id;
    }

    public static ValuePair read (org.omg.CORBA.portable.InputStream istream)
    {
        ValuePair new_one = new ValuePair();

        // Wire order is name, then value; write and the TypeCode members use the same order.
        new_one.name = istream.read_string();
        new_one.value = istream.read_long();
        return new_one;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ValuePair value)
    {
        ostream.write_string(value.name);
        ostream.write_long(value.value);
    }

    static Class lookupClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets this run inside the synchronized
            // lock expressions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
