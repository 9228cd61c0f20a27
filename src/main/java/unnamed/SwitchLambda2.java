/*
 * Packs many unrelated one-argument callbacks into one Function1 and picks the behaviour by the
 * kind value fixed at construction. invoke casts its argument to the type its case reads, so each
 * instance must be handed that type or the cast throws ClassCastException. The cases cover
 * observer fan-out, canvas drawing, turning an HTTP response body into a JSON-object outcome,
 * serialization descriptor setup and several string formatters, while many cases just return Unit
 * or a constant.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

public final class SwitchLambda2 implements Function1 {
   /**
    * Selects the branch in invoke; values outside 0 to 28 fall to the default branch.
    */
   public final int kind;

   public SwitchLambda2(int kind) {
      this.kind = kind;
   }

   /**
    * Builds a kind-15 instance, whose invoke returns Unit.
    */
   public SwitchLambda2(int kind, Registration registration) {
      this.kind = 15;
   }

   /**
    * Builds a kind-27 instance, which formats a LabeledItem.
    */
   public SwitchLambda2(Reporter reporter) {
      this.kind = 27;
   }

   // Offsets and sizes are packed as two float bit patterns in one long.
   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0:
            // Observers run while Dispatchers.lock is held, in list order, each getting the same
            // argument; the list size is read once before the loop.
            synchronized (Dispatchers.lock) {
               List observers = Dispatchers.observers;
               int index = 0;

               for (int size = observers.size(); index < size; ++index) {
                  ((Function1)observers.get(index)).invoke(arg);
               }
            }

            return Unit.INSTANCE;
         case 1: {
            DrawingScope scope = (DrawingScope)arg;
            float strokeWidth = scope.dpToPx(1.0F);
            long color = Palette.LINE_COLOR;
            // Centering the line at half the stroke width keeps the whole stroke inside the top
            // edge: a 3 px stroke sits at y 1.5 and covers 0 to 3, running from x 0 to the width
            // taken from the high half of the packed size.
            float y = strokeWidth / 2.0F;
            DrawingScope.drawLine(scope, color,
                  (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                  (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getPackedSize() >> 32))) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(y),
                  strokeWidth, 496);
            return Unit.INSTANCE;
         }
         case 2: {
            Response reply = (Response)arg;
            ResponseBody body = reply.body();
            String text;
            if (body != null) {
               text = ApiHttpKt.readText(body);
            } else {
               text = null;
            }

            // A missing body and an empty body are treated alike, and both give success with an
            // empty JsonObject rather than a failure.
            if (text == null) {
               text = "";
            }

            Object outcome;
            if (StringUtils.isBlank(text)) {
               outcome = new Outcome.Success(new JsonObject());
            } else {
               Object parsed;
               try {
                  // Parse exceptions are caught and turned into a Result failure value, so
                  // malformed text ends in Outcome.Failure instead of escaping invoke.
                  parsed = JsonParser.parseString(text);
               } catch (Throwable error) {
                  parsed = ResultKt.createFailure(error);
               }

               // A parse failure or a parsed value that is not an object ends in the same
               // Outcome.Failure.
               JsonElement element = (JsonElement)(parsed instanceof Result.Failure ? null : parsed);
               if (element != null) {
                  if (!(element instanceof JsonObject)) {
                     element = null;
                  }

                  if (element != null) {
                     return new Outcome.Success(element.getAsJsonObject());
                  }
               }

               outcome = new Outcome.Failure(new InvalidPayloadError("Response backend bukan objek JSON", null));
            }

            return outcome;
         }
         case 3:
            return new Outcome.Success(Unit.INSTANCE);
         case 4:
            return Unit.INSTANCE;
         case 5: {
            DescriptorBuilder builder = (DescriptorBuilder)arg;
            // Registers one named element per JSON element type; each is wrapped in a
            // DeferredDescriptor around a lambda instead of being built here.
            builder.element("JsonPrimitive", new DeferredDescriptor(new IndexedLambda(27)));
            builder.element("JsonNull", new DeferredDescriptor(new IndexedLambda(28)));
            builder.element("JsonLiteral", new DeferredDescriptor(new IndexedLambda(29)));
            builder.element("JsonObject", new DeferredDescriptor(new JsonDescriptorLambda(0)));
            builder.element("JsonArray", new DeferredDescriptor(new JsonDescriptorLambda(1)));
            return Unit.INSTANCE;
         }
         case 6: {
            Map.Entry entry = (Map.Entry)arg;
            String key = (String)entry.getKey();
            JsonElement value = (JsonElement)entry.getValue();
            StringBuilder builder = new StringBuilder();
            // The key goes through StringQuoting.appendQuoted and the value through its own string
            // form, with a colon between them.
            StringQuoting.appendQuoted(key, builder);
            return builder.append(':').append(value).toString();
         }
         case 7:
            // The text is set as the content description of the semantics builder passed in.
            Semantics.setContentDescription((SemanticsBuilder)arg, "Loading MiteFen");
            return Unit.INSTANCE;
         case 8:
            return Unit.INSTANCE;
         case 9: {
            List values = (List)arg;
            // Only the first two elements are read, truncated by intValue, so [3.7, 2] gives (3,
            // 2); a list with fewer than two elements throws.
            return new IntPair(((Number)values.get(0)).intValue(), ((Number)values.get(1)).intValue());
         }
         // Cases 10 to 12 return fixed values: an empty list, -1 and null.
         case 10:
            return kotlin.collections.EmptyList.INSTANCE;
         case 11:
            return -1;
         case 12:
            return null;
         case 13:
            return Unit.INSTANCE;
         case 14: {
            List values = (List)arg;
            // Reads the list as case 9 does, but builds an IntPoint.
            return new IntPoint(((Number)values.get(0)).intValue(), ((Number)values.get(1)).intValue());
         }
         case 15:
         case 16:
            return Unit.INSTANCE;
         case 17:
            return Unit.INSTANCE;
         case 18:
            return Unit.INSTANCE;
         case 19:
            return Unit.INSTANCE;
         case 20:
            return Unit.INSTANCE;
         case 21: {
            HalfOpenRange range = (HalfOpenRange)arg;
            // For start 2 and end 5 the builder holds "[2, " when TextJoin.finish receives the end
            // and a closing parenthesis, the half-open range notation.
            return TextJoin.finish(new StringBuilder("[").append(range.start).append(", "), range.end, ')');
         }
         case 22: {
            kotlin.jvm.functions.Function0 callback = ((CallbackHolder)arg).callback;
            // A holder without a callback makes this a no-op.
            if (callback != null) {
               callback.invoke();
            }

            return Unit.INSTANCE;
         }
         case 23:
            return Unit.INSTANCE;
         case 24: {
            LocalScope scope = (LocalScope)arg;
            int flags = Flags.VALUE;
            LocalKey contextKey = ContextLocals.CONTEXT;
            Context context = (Context)Locals.currentValue(scope, contextKey);
            Environment environment = (Environment)Locals.currentValue(scope, SharedLocals.ENVIRONMENT);
            ConfigEntry config = (ConfigEntry)Locals.currentValue(scope, ConfigLocals.CONFIG);
            // Returns null when no config is present; otherwise the context, environment and both
            // config parts go into one bundle.
            return config != null ? new LocalBundle(context, environment, config.primary, config.secondary) : null;
         }
         case 25:
            return Unit.INSTANCE;
         case 26: {
            DrawingScope scope = (DrawingScope)arg;
            // Both shapes share one stroke whose width is twice the pixel size of 1 dp.
            StrokeStyle stroke = new StrokeStyle(scope.dpToPx(1.0F) * 2.0F, 0.0F, 0, 0, null, 30);
            // The top 28 percent of the height is left empty: for a 100 by 100 area the rounded
            // rectangle starts at y 28, is 100 by 72 with corner radius 16, and the circle has
            // radius 20, centred at (50, 64).
            float top = Float.intBitsToFloat((int)(scope.getPackedSize() & 0xffffffffL)) * 0.28F;
            long color = Palette.SHAPE_COLOR;
            long topLeft = (long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float width = Float.intBitsToFloat((int)(scope.getPackedSize() >> 32));
            float height = Float.intBitsToFloat((int)(scope.getPackedSize() & 0xffffffffL)) - top;
            long size = (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            float corner = SizeMath.minDimension(scope.getPackedSize()) * 0.16F;
            DrawingScope.drawRoundRect(scope, color, topLeft, size,
                  (long)Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL, stroke,
                  224);
            float radius = SizeMath.minDimension(scope.getPackedSize()) * 0.2F;
            float centerX = Float.intBitsToFloat((int)(scope.getPackedSize() >> 32)) / 2.0F;
            float centerY = (Float.intBitsToFloat((int)(scope.getPackedSize() & 0xffffffffL)) - top) / 2.0F + top;
            DrawingScope.drawCircle(scope, color, radius,
                  (long)Float.floatToRawIntBits(centerX) << 32 | 0xffffffffL & Float.floatToRawIntBits(centerY), 0.0F,
                  stroke, 104);
            return Unit.INSTANCE;
         }
         case 27: {
            LabeledItem item = (LabeledItem)arg;
            // Gives the label in single quotes, then a space and the detail.
            return "'" + item.label() + "' " + item.detail();
         }
         case 28:
            // A null argument becomes 0.
            return arg != null ? (Long)arg : Long.valueOf(0L);
         default: {
            // Handles every kind above 28 or below 0: the record's values are comma-joined, and a
            // null label or note becomes empty text, so each record yields four fields in the
            // order key, values, label, note.
            Map.Entry entry = (Map.Entry)arg;
            String key = (String)entry.getKey();
            EntryRecord value = (EntryRecord)entry.getValue();
            String joined = CollectionText.joinToString((Iterable)value.values, ",", null, null, 0, null, 62);
            String label = value.label;
            String labelText = label == null ? "" : label;
            String note = value.note;
            // Fields are joined with the ASCII unit separator.
            return CollectionText.joinToString(
                  (Iterable)ThrowHelper.listOf(new String[]{key, joined, labelText, note != null ? note : ""}),
                  "\u001f", null, null, 0, null, 62);
         }
      }
   }
}
