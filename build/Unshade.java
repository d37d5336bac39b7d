// Rewrites names inside a jar's class files (and service files): `java Unshade.java in out from=to ...`.
// Used for kotlin-parcelize-compiler (built for kotlin-compiler-embeddable: its shaded IntelliJ
// names become the plain ones kotlin-maven-plugin's compiler uses) and for arouter-compiler (the
// support-library Fragment name becomes AndroidX's, as Gradle's jetifier does).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

/**
 * The class header comment tells what the tool is for. The methods below do the work: main copies
 * the jar one entry at a time, and rewriteClass and rewriteText change the bytes of the matching
 * entries.
 */
public class Unshade {
    /**
     * Holds the [from, to] pairs in the order given. map applies them in that order, so a later
     * pair sees what earlier ones produced; for example "a=b" then "b=c" turns "a" into "c".
     */
    static String[][] MAP;

    public static void main(String[] args) throws IOException {
        File in = new File(args[0]), out = new File(args[1]);
        MAP = new String[args.length - 2][];
        // The split limit of 2 keeps any later "=" inside the replacement text.
        for (int i = 2; i < args.length; i++) MAP[i - 2] = args[i].split("=", 2);
        // Skips all work when the output jar is at least as new as the input. A rerun with other
        // mappings but an unchanged input jar therefore does nothing.
        if (out.exists() && out.lastModified() >= in.lastModified()) return;
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(out))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                // Reads only the current entry's bytes; getNextEntry moves on to the next one.
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewriteClass(data);
                else if (e.getName().startsWith("META-INF/services/")) data = rewriteText(data);
                // A fresh ZipEntry carries only the name, so the original entry's time, comment
                // and method are not copied.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
    }

    static String map(String s) {
        // String.replace matches plain substrings, not regular expressions.
        for (String[] m : MAP) s = s.replace(m[0], m[1]);
        return s;
    }

    static byte[] rewriteText(byte[] data) {
        return map(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Walks the class file's constant pool and rewrites only CONSTANT_Utf8 strings. Everything
     * after the pool is copied unchanged, which stays valid because later structures point at pool
     * entries by index, not by byte offset.
     */
    static byte[] rewriteClass(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool entries are numbered 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same two-byte length and modified UTF-8 as the
                // class format, so a replacement of a different length just gets a new length
                // prefix.
                case 1: out.writeUTF(map(in.readUTF())); break;
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double constants take two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle is a one-byte reference kind followed by a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant tag " + tag);
            }
        }
        in.transferTo(out);
        return buf.toByteArray();
    }
}
