/*
 * Round-trips protobuf-lite messages. Fields are written by number with CodedOutputStream and
 * parsed with each class's parser, then the getters are checked and toByteArray must give back the
 * same bytes, over two passes. Unset fields must read as empty strings, false from their boolean
 * getters, and the shared default instances. An empty input must parse to a message that
 * serializes to zero bytes.
 */
package com.google.firebase.inappmessaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The protobuf-lite messages: bytes survive parseFrom and toByteArray; unset fields read as defaults. */
public class ProtoTest {

    private interface Campos {
        void escribir(CodedOutputStream out) throws IOException;
    }

    /**
     * Collects whatever the callback writes; flush is needed because CodedOutputStream buffers its
     * output.
     */
    private static byte[] bytes(Campos campos) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        campos.escribir(out);
        out.flush();
        return buffer.toByteArray();
    }

    @Test
    public void idaYVueltaConValoresPorDefecto() throws Exception {
        // zzd() supplies the parser, and the two strings become fields 1 and 2 of ids.
        zzai ids = zzai.zzd().parseFrom(bytes(out -> {
            out.writeString(1, "campaña-1");
            out.writeString(2, "Rosas");
        }));
        byte[] data = bytes(out -> {
            out.writeMessage(1, ids);
            out.writeString(3, "ON_FOREGROUND");
            // Writing zzad's default instance still marks field 5 as present, so zzh() reads true
            // even though the nested message is empty.
            out.writeMessage(5, zzad.zzb());
            out.writeString(6, "es");
        });

        zzah message = zzah.zzl().parseFrom(data);
        assertEquals("campaña-1", message.zzb().zza());
        assertEquals("Rosas", message.zzb().zzb());
        assertEquals("ON_FOREGROUND", message.zze());
        assertTrue(message.zzh());
        assertEquals("es", message.zzj());
        // The bytes match exactly because the fields were written in ascending field-number order,
        // the order protobuf serializes in.
        assertArrayEquals(data, message.toByteArray());
        assertArrayEquals(data, zzah.zzl().parseFrom(message.toByteArray()).toByteArray());

        assertFalse(message.zzc());
        // Unset message fields return the type's default instance itself, hence assertSame rather
        // than equals.
        assertSame(zzai.zzc(), message.zzd());
        assertEquals("", message.zzd().zza());
        assertFalse(message.zzf());
        assertSame(zzaf.zzd(), message.zzg());

        zzag empty = zzag.zze().parseFrom(new byte[0]);
        assertEquals("", empty.zza());
        assertFalse(empty.zzb());
        assertSame(zzad.zzb(), empty.zzc());
        // With nothing set, the message serializes to zero bytes.
        assertEquals(0, empty.toByteArray().length);
    }
}
