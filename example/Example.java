/*
 * Builds a Person whose Any carries a Fourth and writes it to a CDR output stream. It then reads
 * the Person back from that stream's input view and prints the decoded fields, including the
 * Fourth taken from the returned Any.
 */
import org.briratec.constraint.*;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;

/**
 * Sends a Person whose Any holds a Fourth over a JacORB CDR stream and prints what came back.
 */
public class Example
{
    public static void main(String[] args)
    {
        ORB orb = ORB.init(args, null);

        K k = new K();
        k.S("hello");
        K k2 = new K();
        k2.M(2026);
        Fourth fourth = new Fourth(k, k2, new ValuePair[] { new ValuePair("one", 1), new ValuePair("two", 2) });
        Any any = orb.create_any();
        FourthHelper.insert(any, fourth);
        Person sent = new Person("Ada", "Lovelace", 36, any, new ValuePair("age", 36));

        OutputStream out = orb.create_output_stream();
        PersonHelper.write(out, sent);
        // The input stream reads the bytes just written into the output stream's buffer, so no
        // remote call is made.
        Person person = PersonHelper.read(out.create_input_stream());
        // Extraction works on the Any decoded from the stream, not on the one built above.
        Fourth back = FourthHelper.extract(person.value);

        System.out.println("Person: " + person.first_name + " " + person.last_name + ", old " + person.old
            + ", pair " + person.pair.name + "=" + person.pair.value);
        System.out.println("Fourth: k [" + back.k.discriminator() + "] S=" + back.k.S()
            + ", k2 [" + back.k2.discriminator() + "] M=" + back.k2.M());
        for (ValuePair p : back.seq)
            System.out.println("  seq: " + p.name + "=" + p.value);
    }
}
