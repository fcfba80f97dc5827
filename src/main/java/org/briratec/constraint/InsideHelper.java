package org.briratec.constraint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL to Java mapping for struct <code>Inside</code>.
 *
 */

public class InsideHelper
{
    /**
     * Flat table of pairs: even slots hold an Any class, odd slots hold its extract_Streamable
     * method, or null when that class has none.
     */
    private static Object[] _extractMethods;

    /**
     * Seeds the table with the BriraTec Any class if the context class loader can load it. Any
     * failure leaves the table empty.
     */
    static
    {
        try
        {
            Class clz = Thread.currentThread().getContextClassLoader().
                loadClass("org.briratec.orb.core.Any");
            Method meth = clz.getMethod("extract_Streamable", null);
            _extractMethods = new Object[] { clz, meth };
        }
        catch (Exception ex)
        { }
        if (_extractMethods == null)
        {
            _extractMethods = new Object[0];
        }
    }

    /**
     * Looks up the cached extract method for an Any class. The array is only replaced, never
     * changed in place, so this first scan needs no lock.
     */
    private static Method getExtract(Class clz)
    {
        int len = _extractMethods.length;
        for (int i = 0; i < len; i += 2)
        {
            if (clz.equals(_extractMethods[i]))
            {
                return (Method) _extractMethods[i + 1];
            }
        }
        // The lock is the shared Class object of org.omg.CORBA.Any. Only entries added since the
        // unlocked scan need rechecking.
        synchronized (anyClass == null  ? (anyClass = classForName("org.omg.CORBA.Any")) : anyClass)
        {
            for (int i = len; i < _extractMethods.length; i += 2)
            {
                if (clz.equals(_extractMethods[i]))
                {
                    return (Method) _extractMethods[i + 1];
                }
            }
            // Appends one pair. For example, a table of length 2 becomes 4, with the class at
            // index 2 and its method at index 3.
            Object[] tmp = new Object[_extractMethods.length + 2];
            System.arraycopy(_extractMethods, 0, tmp, 0, _extractMethods.length);
            tmp[_extractMethods.length] = clz;
            try 
            {
                tmp[_extractMethods.length + 1] = clz.getMethod("extract_Streamable", null);
            }
            catch (Exception ex)
            { }
            // The new array is published only after the pair is filled in.
            _extractMethods = tmp;
            return (Method) _extractMethods[_extractMethods.length - 1];
        }
    }

    /**
     * Insert method for the structure <code>Inside</code>.
     * @param a an <code>Any</code> object to be inserted into.
     * @param t the structure object to be inserted into the <code>Any</code> object.
     */
    
    public static void insert(Any a, Inside t)
    {
        a.insert_Streamable(new InsideHolder(t));
    }


    /**
     * Extract method for the structure <code>Inside</code>.
     * @param a an <code>Any</code> object to be extracted.
     * @return the extracted <code>Inside</code> object.
     */
        
    public static Inside extract(Any a)
    {
        // A typecode mismatch is reported as MARSHAL before any decoding.
        if (!a.type().equivalent(type()))
        {
            throw new MARSHAL();
        }
        Method meth = getExtract(a.getClass());
        if (meth != null)
        {
            try
            {
                // When the Any already holds an InsideHolder, its value is returned without
                // decoding the stream.
                Streamable s = (Streamable) meth.invoke(a, null);
                if (s instanceof InsideHolder)
                {
                    return ((InsideHolder) s).value;
                }
            }
            catch (IllegalAccessException e)
            {
                throw new INTERNAL(e.toString());
            }
            catch (IllegalArgumentException e)
            {
                throw new INTERNAL(e.toString());
            }
            catch (InvocationTargetException e)
            {
                // BAD_INV_ORDER from the extract method, like any checked exception, falls through
                // to decoding the stream below.
                Throwable rex = e.getTargetException();
                if (!(rex instanceof BAD_INV_ORDER))
                {
                    if (rex instanceof Error)
                    {
                        throw (Error) rex;
                    }
                    if (rex instanceof RuntimeException)
                    {
                        throw (RuntimeException) rex;
                    }
                }
            }
            // Decodes once and stores the result back as a holder, so later extracts from this Any
            // take the fast path.
            InsideHolder h = new InsideHolder(InsideHelper.read(a.create_input_stream()));
            a.insert_Streamable(h);
            return h.value;
        }
        // Without an extract method, the struct is decoded from the stream on every call.
        return read(a.create_input_stream());
    }

    //
    // Type stored in the typecode.
    //
    private static TypeCode _tc = null;

    //
    // Working flag for recursive typecodes.
    //
    private static boolean _working = false;

    /**
     * Return the <code>TypeCode</code> object representing the
     * <code>Inside</code> structure.
     * @return The typecode for the structure.
     */
    
    public static TypeCode type ()
    {
        if (_tc == null)
        {
            synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
            {
                // Rechecked under the lock so only one typecode is kept.
                if (_tc != null)
                {
                    return _tc;
                }
                // Re-entry on the same thread while members are built gets a recursive typecode by
                // id instead of looping.
                if (_working)
                {
                    return ORB.init().create_recursive_tc(id());
                }
                _working = true;
                ORB orb = ORB.init();
                // Member order and kinds, string then boolean, must match read and write.
                StructMember[] _members = new StructMember[2];
                _members[0] = new StructMember();
                _members[0].name = "address";
                _members[0].type = orb.get_primitive_tc(TCKind.tk_string);
                _members[1] = new StructMember();
                _members[1].name = "value";
                _members[1].type = orb.get_primitive_tc(TCKind.tk_boolean);
                _tc = orb.create_struct_tc(InsideHelper.id(), "Inside", _members);
                _working = false;
            }
        }
        return _tc;
    }

    //
    // Id for IDL structure <code>Inside</code>.
    //
    private static final String _id = "IDL:briratec.org/constraint/Inside:1.0";

    /**
     * Return the <code>String</code> object reprenting the
     * interface repository identifier for the <code>Inside</code> structure.
     * @return the interface repository id for the structure.
     */
    
    public static String id()
    {
        return _id;
    }

    /**
     * Read a <code>Inside</code> object from an input stream.
     * @param istream the input stream to read from.
     * @return a <code>Inside</code> object read from the input stream.
     */
    
    public static Inside read (InputStream istream)
    {
        Inside new_one = new Inside();
        // address comes before value, and write uses the same order.
        new_one.address = istream.read_string();
        new_one.value = istream.read_boolean();
        return new_one;
    }


    /**
     * Write a <code>Inside</code> object to an output stream.
     * @param ostream the <code>OutputStream</code> object to be written to.
     * @param value the <code>Inside</code> object to be written
     *  to the <code>OutputStream</code> object.
     */
    
    public static void write (OutputStream ostream, Inside value)
    {
        ostream.write_string(value.address);
        ostream.write_boolean(value.value);
    }


    // Lazily loaded class objects used as locks.
    
    static Class anyClass;
    static Class typeCodeClass;

    /**
     * Wraps ClassNotFoundException in an unchecked error so it can be used inside a synchronized
     * expression.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
