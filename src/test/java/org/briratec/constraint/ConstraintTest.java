/*
 * Round-trips each type in two ways and asserts that every field survived. One way writes the
 * value to a CDR output stream and reads it back from that stream's own input view. The other puts
 * the value in an Any, writes the Any and reads it back. Two small helpers do these round trips,
 * so each test lists only what it sends and checks. Further tests cover the union K's
 * discriminator values, MARSHAL on extracting the wrong type, and the range and serialization of
 * Months.
 */
package org.briratec.constraint;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Carries each type over a JacORB CDR stream and inside an Any that crossed a stream.
 */
public class ConstraintTest
{
    /**
     * One ORB, shared by all tests, creates every Any and stream used here.
     */
    private static final ORB orb = ORB.init(new String[0], null);

    /**
     * Writes the value with the type's helper, then decodes it from an input stream over the same
     * buffer, so a read that takes fields in a different order than write puts them shows up as
     * wrong fields.
     */
    private static <T> T viaStream(BiConsumer<OutputStream, T> write, Function<InputStream, T> read, T value)
    {
        OutputStream out = orb.create_output_stream();
        write.accept(out, value);
        return read.apply(out.create_input_stream());
    }

    // insert, write_any, read_any, extract: only works when type() matches read and write.
    private static <T> T viaAny(BiConsumer<Any, T> insert, Function<Any, T> extract, T value)
    {
        Any any = orb.create_any();
        insert.accept(any, value);
        OutputStream out = orb.create_output_stream();
        // write_any sends the Any's TypeCode along with its contents, so read_any can rebuild the
        // Any without knowing its type in advance.
        out.write_any(any);
        return extract.apply(out.create_input_stream().read_any());
    }

    /**
     * Sets k through S and k2 through M and takes seq as given; a call with no arguments gives an
     * empty seq.
     */
    private static Fourth fourth(ValuePair... seq)
    {
        K k = new K();
        k.S("first");
        K k2 = new K();
        k2.M(42);
        return new Fourth(k, k2, seq);
    }

    /**
     * Fits only values from fourth(): S is expected to select discriminator 2 and M to select 5,
     * and element i must be named "p" + i with value -i, e.g. index 1 is p1 = -1.
     */
    private static void checkFourth(Fourth f, int seqLength)
    {
        assertEquals(2, f.k.discriminator());
        assertEquals("first", f.k.S());
        assertEquals(5, f.k2.discriminator());
        assertEquals(42, f.k2.M());
        assertEquals(seqLength, f.seq.length);
        for (int i = 0; i < seqLength; i++)
        {
            assertEquals("p" + i, f.seq[i].name);
            assertEquals(-i, f.seq[i].value);
        }
    }

    @Test
    public void insideAndOtherCrossStreamAndAny()
    {
        Inside in = viaStream(InsideHelper::write, InsideHelper::read, new Inside("street", true));
        assertEquals("street", in.address);
        assertTrue(in.value);
        in = viaAny(InsideHelper::insert, InsideHelper::extract, new Inside("road", false));
        assertEquals("road", in.address);
        assertFalse(in.value);

        for (Other o : new Other[] {
                viaStream(OtherHelper::write, OtherHelper::read, new Other(7, new Inside("a", true))),
                viaAny(OtherHelper::insert, OtherHelper::extract, new Other(7, new Inside("a", true))) })
        {
            assertEquals(7, o.size);
            assertEquals("a", o.filterable_data.address);
            assertTrue(o.filterable_data.value);
        }
    }

    @Test
    public void valuePairCrossesStreamAndAny()
    {
        // Integer.MIN_VALUE checks that the most negative int keeps its sign through both paths.
        for (ValuePair p : new ValuePair[] {
                viaStream(ValuePairHelper::write, ValuePairHelper::read, new ValuePair("n", Integer.MIN_VALUE)),
                viaAny(ValuePairHelper::insert, ValuePairHelper::extract, new ValuePair("n", Integer.MIN_VALUE)) })
        {
            assertEquals("n", p.name);
            assertEquals(Integer.MIN_VALUE, p.value);
        }
        ValuePair sent = new ValuePair("same", 1);
        Any any = orb.create_any();
        ValuePairHelper.insert(any, sent);
        // With no stream between insert and extract, the test expects the very instance inserted,
        // not a copy.
        assertSame(sent, ValuePairHelper.extract(any));
    }

    @Test
    public void personCarriesAnyAndPair()
    {
        Any inner = orb.create_any();
        // The Person's Any holds a Third, so the Any path carries one Any nested inside a struct
        // that is itself inside another Any.
        ThirdHelper.insert(inner, new Third(Months.March, new String[] { "x" }));
        Person sent = new Person("Ada", "Lovelace", 36, inner, new ValuePair("age", 36));
        for (Person p : new Person[] {
                viaStream(PersonHelper::write, PersonHelper::read, sent),
                viaAny(PersonHelper::insert, PersonHelper::extract, sent) })
        {
            assertEquals("Ada", p.first_name);
            assertEquals("Lovelace", p.last_name);
            assertEquals(36, p.old);
            assertEquals("age", p.pair.name);
            assertEquals(36, p.pair.value);
            Third t = ThirdHelper.extract(p.value);
            assertSame(Months.March, t.months);
            assertArrayEquals(new String[] { "x" }, t.seq);
        }
    }

    @Test
    public void thirdCrossesStreamAndAny()
    {
        Third sent = new Third(Months.April, new String[] { "one", "two" });
        for (Third t : new Third[] {
                viaStream(ThirdHelper::write, ThirdHelper::read, sent),
                viaAny(ThirdHelper::insert, ThirdHelper::extract, sent) })
        {
            assertSame(Months.April, t.months);
            assertArrayEquals(new String[] { "one", "two" }, t.seq);
        }
    }

    @Test
    public void fourthCrossesStreamAndAny()
    {
        Fourth sent = fourth(new ValuePair("p0", 0), new ValuePair("p1", -1));
        checkFourth(viaStream(FourthHelper::write, FourthHelper::read, sent), 2);
        checkFourth(viaAny(FourthHelper::insert, FourthHelper::extract, sent), 2);
        // With no pairs, an empty sequence must come back with length 0.
        checkFourth(viaAny(FourthHelper::insert, FourthHelper::extract, fourth()), 0);
    }

    @Test
    public void monthsCrossStreamAndAny()
    {
        assertSame(Months.February, viaStream(MonthsHelper::write, MonthsHelper::read, Months.February));
        assertSame(Months.April, viaAny(MonthsHelper::insert, MonthsHelper::extract, Months.April));
    }

    @Test
    public void kSendsTheMemberItsDiscriminatorNames()
    {
        // S(0, "zero") and D(4, 4.5) set the discriminator explicitly, while one-argument setters
        // choose it themselves.
        K zero = new K();
        zero.S(0, "zero");
        K two = new K();
        two.S("two");
        K three = new K();
        three.L(true);
        K five = new K();
        five.M(-5);
        K four = new K();
        four.D(4, 4.5);
        K fresh = new K();
        fresh.D(2.5);
        K[] sent = { zero, two, three, five, four, fresh };
        for (int i = 0; i < sent.length; i++)
        {
            for (K k : new K[] {
                    viaStream(KHelper::write, KHelper::read, sent[i]),
                    viaAny(KHelper::insert, KHelper::extract, sent[i]) })
            {
                // Comparing every accessor, not just the branch that was set, checks that the
                // received union matches the sent one in all four members.
                assertEquals(sent[i].discriminator(), k.discriminator());
                assertEquals(sent[i].S(), k.S());
                assertEquals(sent[i].L(), k.L());
                assertEquals(sent[i].M(), k.M());
                assertEquals(sent[i].D(), k.D(), 0.0);
            }
        }
        // D(2.5) with no discriminator is expected to give 1, the same value a new K reports
        // before any member is set.
        assertEquals(1, fresh.discriminator());
        assertEquals(1, new K().discriminator());
    }

    @Test
    public void extractOfAnotherTypeThrowsMarshal()
    {
        // Each case inserts one type and extracts another; MARSHAL is required, and fail runs only
        // if extract returns.
        Any any = orb.create_any();
        InsideHelper.insert(any, new Inside("a", true));
        try
        {
            OtherHelper.extract(any);
            fail("extract of an Inside as Other");
        }
        catch (MARSHAL expected)
        {
        }
        any = orb.create_any();
        MonthsHelper.insert(any, Months.January);
        try
        {
            KHelper.extract(any);
            fail("extract of a Months as K");
        }
        catch (MARSHAL expected)
        {
        }
    }

    @Test
    public void monthsKeepsOnlyItsFourValues() throws Exception
    {
        // -1 and 4 lie just outside the valid indices 0 to 3, so both edges of from_int's range
        // are checked.
        for (int bad : new int[] { -1, 4 })
        {
            try
            {
                Months.from_int(bad);
                fail("from_int(" + bad + ")");
            }
            catch (BAD_OPERATION expected)
            {
            }
        }
        // Java serialization must give back the same constant, checked with assertSame, so
        // identity comparisons of Months still hold after a round trip.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(Months.March);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            assertSame(Months.March, in.readObject());
        }
    }
}
