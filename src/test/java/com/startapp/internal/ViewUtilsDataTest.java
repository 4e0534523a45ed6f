/*
 * Tests the pure helpers in ViewUtils. They cover splitting marker-delimited presence strings,
 * hashing ByteBuffer ranges to 64 bits, boxing primitive class types, reading FieldAlias
 * annotations, draining a Reader, and closing a resource with suppression. The annotated fields of
 * this class exist only as targets for getDeclaredField.
 */
package com.startapp.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class ViewUtilsDataTest {

    @FieldAlias(name = "alias", complex = true)
    int aliased;
    @FieldAlias
    int unnamed;
    @Deprecated
    @FieldAlias(name = "other", complex = true)
    int second;

    @Test
    public void parsePresenceEntriesPairsByIndex() {
        // Each list sits between a repeated marker and is split on commas; entries pair items by
        // index, giving three entries for the three tracking URLs, and missing packages become ""
        // while missing versions become 0.
        List<AppPresenceInfo> entries = ViewUtils.parsePresenceEntries(
                "x@appPresencePackage@a,b@appPresencePackage@@tracking@u1,u2,u3@tracking@@minAppVersion@5@minAppVersion@", 2);
        assertEquals(3, entries.size());
        String[][] expected = {{"u1", "a", "5"}, {"u2", "b", "0"}, {"u3", "", "0"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], entries.get(i).getTrackingUrl());
            assertEquals(expected[i][1], entries.get(i).getPackageName());
            assertEquals(Integer.parseInt(expected[i][2]), entries.get(i).getMinAppVersion());
        }
        // A string without markers gives an empty list.
        assertTrue(ViewUtils.parsePresenceEntries("no markers", 0).isEmpty());
    }

    @Test
    public void murmurHash64TailsOffsetAndEmpty() {
        // Lengths 0, 1, 7, 8 and 13 cover empty input, a tail only, a tail one byte short of a
        // block, one full 8-byte block, and a block plus a 5-byte tail.
        byte[] text = "abcdefghijklm".getBytes(StandardCharsets.US_ASCII);
        // MurmurHash64A, seed 42; the high half of the seed takes no part
        long[][] expected = {{0, -7565064217037800332L}, {1, -442825988036752311L}, {7, -4962442746330261573L},
                {8, 6017840126650231081L}, {13, -2289358941831021392L}};
        for (long[] e : expected) {
            assertEquals(e[1], ViewUtils.murmurHash64(ByteBuffer.wrap(text), 0, (int) e[0], (1L << 32) | 42));
        }
        // The same 13 bytes placed at offset 3 of a larger buffer must hash like the wrapped
        // array, and the position must stay at 5, so the hash reads absolute indices without
        // moving the buffer.
        ByteBuffer shifted = ByteBuffer.allocate(16);
        shifted.position(3);
        shifted.put(text);
        shifted.position(5);
        assertEquals(-2289358941831021392L, ViewUtils.murmurHash64(shifted, 3, 13, 42));
        assertEquals(5, shifted.position());
        // tail bytes are sign-extended
        byte[] high = "abcdefgh\u00ff".getBytes(StandardCharsets.ISO_8859_1);
        // Nine bytes make one block plus a one-byte tail whose byte is 0xff.
        assertEquals(2689494084640126291L, ViewUtils.murmurHash64(ByteBuffer.wrap(high), 0, 9, 42));
    }

    @Test
    public void toJavaObjectTypeBoxesPrimitives() {
        ReflectionFactory factory = new ReflectionFactory();
        // factory.b wraps a Class; primitives, including void, map to their box types, and
        // reference types come back unchanged.
        assertSame(Integer.class, ViewUtils.toJavaObjectType(factory.b(int.class)));
        assertSame(Character.class, ViewUtils.toJavaObjectType(factory.b(char.class)));
        assertSame(Void.class, ViewUtils.toJavaObjectType(factory.b(void.class)));
        assertSame(String.class, ViewUtils.toJavaObjectType(factory.b(String.class)));
    }

    @Test
    public void fieldAliasNamesAndComplexity() throws Exception {
        // A FieldAlias name overrides the field name, a bare FieldAlias falls back to the field
        // name, and complex is read from the same annotation.
        assertEquals("alias", ViewUtils.getAnnotatedName(getClass().getDeclaredField("aliased")));
        assertTrue(ViewUtils.isComplexField(getClass().getDeclaredField("aliased")));
        assertEquals("unnamed", ViewUtils.getAnnotatedName(getClass().getDeclaredField("unnamed")));
        assertFalse(ViewUtils.isComplexField(getClass().getDeclaredField("unnamed")));
        // only the first annotation counts
        assertEquals("second", ViewUtils.getAnnotatedName(getClass().getDeclaredField("second")));
        assertFalse(ViewUtils.isComplexField(getClass().getDeclaredField("second")));
    }

    @Test
    public void readTextAndCloseWithSuppressed() throws Exception {
        StringBuilder longText = new StringBuilder();
        // 2000 numbered lines make 16,890 characters, and readText must return all of them; an
        // empty reader yields "".
        for (int i = 0; i < 2000; i++) {
            longText.append("line").append(i).append('\n');
        }
        assertEquals(longText.toString(), ViewUtils.readText(new StringReader(longText.toString())));
        assertEquals("", ViewUtils.readText(new StringReader("")));

        IOException closeError = new IOException("close");
        Closeable failing = () -> {
            throw closeError;
        };
        Exception pending = new Exception("pending");
        // With a pending exception, the close failure is added to it as suppressed; with no
        // pending exception the same IOException is thrown; a null Closeable does nothing, so the
        // suppressed count stays at 1.
        ViewUtils.closeWithSuppressed(failing, pending);
        assertSame(closeError, pending.getSuppressed()[0]);
        try {
            ViewUtils.closeWithSuppressed(failing, null);
            fail();
        } catch (IOException e) {
            assertSame(closeError, e);
        }
        ViewUtils.closeWithSuppressed(null, pending);
        assertEquals(1, pending.getSuppressed().length);
    }
}
