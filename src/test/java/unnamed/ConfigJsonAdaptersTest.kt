/*
 * Checks a Gson instance that has BuiltinJsonAdapter set up for boxed Double and Float and
 * CurrencyTypeAdapter set up for Currency. Values must survive a read and a write, JSON null must
 * read as null, and bad input must be refused with its JSON path.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.util.Currency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigJsonAdaptersTest {
    /**
     * Adapters are registered for the boxed Java types, so each call below asks for
     * Double::class.javaObjectType or Float::class.javaObjectType explicitly.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Double::class.javaObjectType, BuiltinJsonAdapter(0))
        .registerTypeAdapter(Float::class.javaObjectType, BuiltinJsonAdapter(1))
        .registerTypeAdapter(Currency::class.java, CurrencyTypeAdapter())
        .create()

    @Test
    fun adaptersReadAndWriteTheirValues() {
        assertEquals(2.5 as Any, gson.fromJson("2.5", Double::class.javaObjectType))
        assertNull(gson.fromJson("null", Double::class.javaObjectType))
        assertEquals("2.5", gson.toJson(2.5, Double::class.javaObjectType))
        // The float adapter narrows what it reads.
        assertEquals(0.1f as Any, gson.fromJson("0.1", Float::class.javaObjectType))
        assertEquals("0.1", gson.toJson(0.1f, Float::class.javaObjectType))
        assertEquals(Currency.getInstance("EUR"), gson.fromJson("\"EUR\"", Currency::class.java))
        assertEquals("\"JPY\"", gson.toJson(Currency.getInstance("JPY")))
        assertEquals("null", gson.toJson(EmptyElement.EMPTY))
        assertEquals("AnonymousOrNonStaticLocalClassAdapter", BuiltinJsonAdapter(2).toString())
    }

    @Test
    fun badValuesAreRefused() {
        // The unknown code sits inside an array, so the error message must carry the element path
        // $[0]; only the start of the message is checked.
        val error = assertThrows(JsonSyntaxException::class.java) { gson.fromJson("[\"XXQ\"]", Array<Currency>::class.java) }
        assertTrue(error.message!!.startsWith("Failed parsing 'XXQ' as Currency; at path $[0]"))
        // Writing NaN through the Double adapter must throw IllegalArgumentException instead of
        // emitting a token.
        assertThrows(IllegalArgumentException::class.java) { gson.toJson(Double.NaN, Double::class.javaObjectType) }
    }
}
