/*
 * Tests a small protobuf-lite message and its support types: ProtoMessage parsed from a
 * length-delimited file, the WrapperElement builder, CompositeFactory schema lookup and
 * MutabilityAwareMap. Freezing is the common rule. Parsed and built messages reject writes, so the
 * builder copies before it edits, and a frozen map refuses changes until mutableCopy is taken.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ProtobufLiteTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Writes the given ints as bytes to a temp file and parses them through a stream. The first
     * byte is the length prefix of the message that follows.
     */
    private fun parse(vararg bytes: Int): ProtoMessage? {
        val file = File(tmp.root, "message.pb").apply { writeBytes(ByteArray(bytes.size) { bytes[it].toByte() }) }
        return FileInputStream(file).use { ProtoMessage.parseFrom(it) }
    }

    @Test
    fun parsesTheDelimitedFlagsFieldPlainOrPackedAndFreezesIt() {
        // Length 4, then two entries of field 1, each with tag 0x08 and a varint value.
        val plain = parse(4, 0x08, 1, 0x08, 2)!!
        assertEquals(listOf(1, 2), plain.flags_)
        // Tag 0x0a is field 1 in packed form: a length of 2, then the values 1 and 2.
        assertEquals(listOf(1, 2), parse(4, 0x0a, 2, 1, 2)!!.flags_)
        // Field 2 (tag 0x10) is skipped, and only field 1's value is kept.
        assertEquals(listOf(3), parse(4, 0x10, 9, 0x08, 3)!!.flags_)
        assertFalse(plain.isMutable)
        assertThrows(UnsupportedOperationException::class.java) { plain.flags_.add(3) }
        // An empty stream yields null. The next case claims 2 bytes but supplies only one, which
        // throws.
        assertNull(parse())
        assertThrows(InvalidMessageException::class.java) { parse(2, 0x08) }
    }

    @Test
    fun builderMergesAFrozenMessageIntoAMutableCopyAndBuildsItFrozen() {
        val parsed = parse(2, 0x08, 1)!!
        val builder = WrapperElement(ProtoMessage.DEFAULT_INSTANCE)
        builder.message = parsed
        // Must run before writing through message, because the parsed message is frozen and would
        // reject the add.
        builder.ensureMutable()
        assertNotSame(parsed, builder.message)
        builder.message.flags_.add(2)
        val built = builder.build()
        assertEquals(listOf(1, 2), built.flags_)
        assertEquals(listOf(1), parsed.flags_)
        assertFalse(built.isMutable)
        // clone returns a builder holding the very instance that build returned.
        assertSame(built, (builder.clone() as WrapperElement).message)
        // The constructor accepts only the default instance; a new ProtoMessage is refused.
        assertThrows(IllegalArgumentException::class.java) { WrapperElement(ProtoMessage()) }
    }

    @Test
    fun compositeFactoryGivesTheLayoutOfTheTypesItsFactoriesKnow() {
        val factory = CompositeFactory().apply { factories = arrayOf(SchemaRegistry.INSTANCE) }
        assertSame(ProtoMessage.DEFAULT_INSTANCE, (factory.create(ProtoMessage::class.java) as MessageInfo).defaultInstance)
        assertFalse(factory.hasFactory(String::class.java))
        assertThrows(IllegalStateException::class.java) { factory.create(String::class.java) }
    }

    @Test
    fun mapRefusesWritesOnceFrozenAndComparesBytesByContent() {
        val map = MutabilityAwareMap().apply { put("k", byteArrayOf(1, 2)) }
        val same = MutabilityAwareMap().apply { put("k", byteArrayOf(1, 2)) }
        assertEquals(map, same)
        assertEquals(map.hashCode(), same.hashCode())
        assertFalse(map == MutabilityAwareMap().apply { put("k", byteArrayOf(1, 3)) })
        // A null value is refused. The size staying at 1 shows that no entry was added before the
        // failure.
        assertThrows(NullPointerException::class.java) { map.putAll(mapOf("n" to null)) }
        assertEquals(1, map.size)
        // The copy constructor gives a frozen map, and mutableCopy makes a writable one again.
        val frozen = MutabilityAwareMap(map)
        assertThrows(UnsupportedOperationException::class.java) { frozen.remove("k") }
        assertThrows(UnsupportedOperationException::class.java) { MutabilityAwareMap.EMPTY.clear() }
        assertTrue(frozen.mutableCopy().put("j", "v") == null)
    }
}
