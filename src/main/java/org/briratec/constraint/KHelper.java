package org.briratec.constraint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL to Java mapping for union <code>K</code>.
 *
 */

public class KHelper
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
     * Insert method for the union <code>K</code>.
     * @param a an <code>Any</code> object to be inserted into.
     * @param t the union object to be inserted into the <code>Any</code> object.
     */
    
    public static void insert(Any a, K t)
    {
        a.insert_Streamable(new KHolder(t));
    }


    /**
     * Extract method for the union <code>K</code>.
     * @param a an <code>Any</code> object to be extracted.
     * @return the extracted <code>K</code> object.
     */
        
    public static K extract(Any a)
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
                // When the Any already holds a KHolder, its value is returned without decoding the
                // stream.
                Streamable s = (Streamable) meth.invoke(a, null);
                if (s instanceof KHolder)
                {
                    return ((KHolder) s).value;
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
            KHolder h = new KHolder(KHelper.read(a.create_input_stream()));
            a.insert_Streamable(h);
            return h.value;
        }
        // Without an extract method, the union is decoded from the stream on every call.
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
     * <code>K</code> union.
     * @return The typecode for the union.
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
                // Five members: labels 0 and 2 both map to S, 3 maps to L, 5 maps to M, and the
                // default maps to D.
                UnionMember[] _members = new UnionMember[5];
                Any any = orb.create_any();
                any.insert_long(0);

                {
                    _members[0] = new UnionMember();
                    _members[0].name = "S";
                    _members[0].label = any;
                    _members[0].type = orb.get_primitive_tc(TCKind.tk_string);
                };
                // Each label needs its own Any, because the previous one is still referenced by
                // its member.
                any = orb.create_any();
                any.insert_long(2);

                {
                    _members[1] = new UnionMember();
                    _members[1].name = "S";
                    _members[1].label = any;
                    _members[1].type = orb.get_primitive_tc(TCKind.tk_string);
                };
                any = orb.create_any();
                any.insert_long(3);

                {
                    _members[2] = new UnionMember();
                    _members[2].name = "L";
                    _members[2].label = any;
                    _members[2].type = orb.get_primitive_tc(TCKind.tk_boolean);
                };
                any = orb.create_any();
                any.insert_long(5);

                {
                    _members[3] = new UnionMember();
                    _members[3].name = "M";
                    _members[3].label = any;
                    _members[3].type = orb.get_primitive_tc(TCKind.tk_long);
                };
                any = orb.create_any();
                // An octet zero label marks the default member.
                any.insert_octet(  (byte)0);

                {
                    _members[4] = new UnionMember();
                    _members[4].name = "D";
                    _members[4].label = any;
                    _members[4].type = orb.get_primitive_tc(TCKind.tk_double);
                };

                // The discriminator type is long, matching the read_long and write_long of __d.
                _tc = orb.create_union_tc(KHelper.id(), "K", orb.get_primitive_tc(TCKind.tk_long) , _members);
                _working = false;
            }
        }
        return _tc;
    }

    //
    // Id for IDL union <code>K</code>.
    //
    private static final String _id = "IDL:briratec.org/constraint/K:1.0";

    /**
     * Return the <code>String</code> object reprenting the
     * interface repository identifier for the <code>K</code> union.
     * @return the interface repository id for the union.
     */
    
    public static String id()
    {
        return _id;
    }

    /**
     * Read a <code>K</code> object from an input stream.
     * @param istream the input stream to read from.
     * @return a <code>K</code> object read from the input stream.
     */
    
    public static K read (InputStream istream)
    {
        K new_one = new K();
        // The discriminator comes first, and it alone decides which member follows.
        new_one.__d = istream.read_long();

        // Any discriminator other than 0, 2, 3 or 5, for example 1 or 4, is read as the default
        // double member.
        if (new_one.__d == 0)
        {
            new_one._S = istream.read_string();
        }
        else if (new_one.__d == 2)
        {
            new_one._S = istream.read_string();
        }
        else if (new_one.__d == 3)
        {
            new_one._L = istream.read_boolean();
        }
        else if (new_one.__d == 5)
        {
            new_one._M = istream.read_long();
        }
        else new_one._D = istream.read_double();
        return new_one;
    }


    /**
     * Write a <code>K</code> object to an output stream.
     * @param ostream the <code>OutputStream</code> object to be written to.
     * @param value the <code>K</code> object to be written
     *  to the <code>OutputStream</code> object.
     */
    
    public static void write (OutputStream ostream, K value)
    {
        // Writes whatever __d holds, so a label chosen through S(int, String) or D(int, double) is
        // sent as given.
        ostream.write_long(value.__d);

        if (value.__d == 0)
        {
            ostream.write_string(value._S);
        }
        else if (value.__d == 2)
        {
            ostream.write_string(value._S);
        }
        else if (value.__d == 3)
        {
            ostream.write_boolean(value._L);
        }
        else if (value.__d == 5)
        {
            ostream.write_long(value._M);
        }
        else
        {
            ostream.write_double(value._D);
        }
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
