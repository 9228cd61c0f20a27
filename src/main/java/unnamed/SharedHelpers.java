/*
 * Provides static helpers used across the app: drawing of small icons, several composable bodies,
 * java.lang.reflect type utilities, text layout hit testing and offset checks, JSON error text,
 * network error classification with retry delays and user messages, versioned record updates, and
 * installation of a baseline profile. The reflection helpers form one chain: resolveTypeArgument
 * checks the subtype, resolveSupertype finds the generic form of the supertype, and
 * resolveTypeVariable substitutes variables using a visited map shared through its recursion.
 * updateUntilConsistent and compareAndSetVersion share the lock field and together repeat a
 * builder edit until its version check succeeds. The network helpers build on getStatusCode and
 * getErrorCode, and installProfile ends by calling writeProfileTimestamp so later unforced calls
 * can be skipped.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.view.DragEvent;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Only measureLayout and getBaselineOffset are instance members; every other member is static and
 * is used without an instance.
 */
public abstract class SharedHelpers {
    public static final ca0 colorPrimary = ca0.Primary;
    public static final ro4 labelLargeType = ro4.LabelLarge;
    public static final ca0 surfaceContainerHighColor = ca0.SurfaceContainerHigh;
    public static final c14 cornerExtraLargeShape = c14.CornerExtraLarge;
    public static final ca0 onSurfaceColor = ca0.OnSurface;
    public static final ro4 headlineSmallType = ro4.HeadlineSmall;
    public static final ca0 onSurfaceVariantColor = ca0.OnSurfaceVariant;
    public static final ro4 bodyMediumType = ro4.BodyMedium;
    public static final ca0 secondaryColor = ca0.Secondary;
    /**
     * Shared zero-length array handed to pn1 as the lower bounds when resolveTypeVariable rebuilds
     * a wildcard that only has an upper bound.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];
    public static final z6 NO_OWNER = new z6("NO_OWNER", 26);
    public static final j62 defaultHandler = new j62(22);
    /**
     * Guards the c, d and e fields of an o84 record: updateUntilConsistent reads value and version
     * under it, and compareAndSetVersion checks and bumps the version under it, so within these
     * methods the value and its version are read and written together.
     */
    public static final Object lock = new Object();
    public static final k71 emptyOffsetMapping = new k71(0, 0);
    public static final y15 fallbackHandler = new y15(14);
    public static final qd5 extraHandler = new qd5(4);

    /**
     * Draws two filled rounded squares, each turned 45 degrees about its own centre, with every
     * length scaled by metrics.a. With unit 1 the larger square is 9 by 9 at (0, 4.5) with radius
     * 2 and pivots at (4.5, 9); the smaller is 5.5 by 5.5 at (12, 0.5) with radius 1.5 and pivots
     * at (14.75, 3.25).
     */
    public static final void drawRenderingIcon(wx0 scope, long color, at2 metrics) {
        float unit = metrics.a;
        float size = 9.0F * unit;
        float left = 0.0F * unit;
        float top = 4.5F * unit;
        float half = size / 2.0F;
        // Points and sizes are packed into one long: the raw bits of the x (or width) float in the
        // high 32 bits and the y (or height) in the low 32 bits, the same layout packPoint and
        // getDragPosition use.
        long pivot = (long) Float.floatToRawIntBits(left + half) << 32 | Float.floatToRawIntBits(half + top) & 0xffffffffL;
        hn transform = scope.a0();
        // The value from A() is captured before the rotate call and handed back through Q() on
        // success or wb5.p on failure, so the rotate call is bracketed on both the normal and the
        // failing path before the second square is drawn.
        long savedSize = transform.A();
        transform.u().i();
        try {
            ((lk2) transform.b).r(45.0F, pivot);
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            long rectSize = (long) Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(size) & 0xffffffffL;
            float radius = 2.0F * unit;
            wx0.r0(scope, color, topLeft, rectSize,
                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                    null, 240);
        } catch (Throwable e) {
            wb5.p(transform, savedSize);
            throw e;
        }
        transform.u().p();
        transform.Q(savedSize);
        // Second square: boxLeft = 18 - 0.5 - 5.5 = 12 units, so its right edge sits half a unit
        // in from x = 18, and the same half-unit inset is its top.
        float boxSize = 5.5F * unit;
        float inset = 0.5F * unit;
        float boxLeft = 18.0F * unit - inset - boxSize;
        float boxHalf = boxSize / 2.0F;
        long boxPivot = (long) Float.floatToRawIntBits(boxLeft + boxHalf) << 32
                | Float.floatToRawIntBits(boxHalf + inset) & 0xffffffffL;
        hn boxTransform = scope.a0();
        long boxSavedSize = boxTransform.A();
        boxTransform.u().i();
        try {
            ((lk2) boxTransform.b).r(45.0F, boxPivot);
            long boxTopLeft = (long) Float.floatToRawIntBits(boxLeft) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
            long boxRectSize = (long) Float.floatToRawIntBits(boxSize) << 32
                    | Float.floatToRawIntBits(boxSize) & 0xffffffffL;
            float boxRadius = 1.5F * unit;
            wx0.r0(scope, color, boxTopLeft, boxRectSize,
                    (long) Float.floatToRawIntBits(boxRadius) << 32 | Float.floatToRawIntBits(boxRadius) & 0xffffffffL,
                    null, 208);
        } finally {
            wb5.p(boxTransform, boxSavedSize);
        }
    }

    /**
     * Draws one rounded square 12 units across, starting 2.5 units in, turned 45 degrees about its
     * centre at (8.5, 8.5) units; the v94 passed to wx0.r0 carries the 1.7-unit strokeWidth.
     */
    public static final void drawQueuedIcon(wx0 scope, long color, at2 metrics) {
        float unit = metrics.a;
        float strokeWidth = 1.7F * unit;
        float halfStroke = strokeWidth / 2.0F;
        float inset = 2.5F * unit;
        float boxSize = 12.0F * unit;
        float pivotOffset = boxSize / 2.0F + inset;
        long pivot = (long) Float.floatToRawIntBits(pivotOffset) << 32
                | Float.floatToRawIntBits(pivotOffset) & 0xffffffffL;
        hn transform = scope.a0();
        long savedSize = transform.A();
        transform.u().i();
        try {
            ((lk2) transform.b).r(45.0F, pivot);
            // Origin, side and corner are pulled in by half the stroke: with unit 1, origin = 2.5
            // + 0.85 = 3.35, side = 12 - 1.7 = 10.3 and corner = 3 - 0.85 = 2.15, so a 1.7-wide
            // line centred on that edge spans 2.5 to 14.5 overall.
            float origin = inset + halfStroke;
            long topLeft = (long) Float.floatToRawIntBits(origin) << 32 | Float.floatToRawIntBits(origin) & 0xffffffffL;
            float side = boxSize - strokeWidth;
            long rectSize = (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 0xffffffffL;
            float corner = 3.0F * unit - halfStroke;
            wx0.r0(scope, color, topLeft, rectSize,
                    (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                    new v94(strokeWidth, 0.0F, 0, 0, null, 30), 224);
        } finally {
            wb5.p(transform, savedSize);
        }
    }

    /**
     * Structural equality for reflect types. The same object, including two nulls, gives true; a
     * null first against a non-null second falls through every branch to false. A Class matches
     * only through equals, and any mismatch of kinds, such as a class against a parameterized
     * type, gives false.
     */
    public static boolean isSameType(Type first, Type second) {
        if (first == second) {
            return true;
        }
        if (first instanceof Class) {
            return first.equals(second);
        }
        if (first instanceof ParameterizedType) {
            if (!(second instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType firstParameterized = (ParameterizedType) first;
            ParameterizedType secondParameterized = (ParameterizedType) second;
            // Type arguments are compared with Arrays.equals, which uses each element's own equals
            // rather than this method; owner types may both be null, hence Objects.equals.
            return Objects.equals(firstParameterized.getOwnerType(), secondParameterized.getOwnerType())
                    && firstParameterized.getRawType().equals(secondParameterized.getRawType())
                    && Arrays.equals(firstParameterized.getActualTypeArguments(),
                            secondParameterized.getActualTypeArguments());
        }
        if (first instanceof GenericArrayType) {
            if (!(second instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType firstArray = (GenericArrayType) first;
            GenericArrayType secondArray = (GenericArrayType) second;
            return isSameType(firstArray.getGenericComponentType(), secondArray.getGenericComponentType());
        }
        if (first instanceof WildcardType) {
            if (!(second instanceof WildcardType)) {
                return false;
            }
            WildcardType firstWildcard = (WildcardType) first;
            WildcardType secondWildcard = (WildcardType) second;
            return Arrays.equals(firstWildcard.getUpperBounds(), secondWildcard.getUpperBounds())
                    && Arrays.equals(firstWildcard.getLowerBounds(), secondWildcard.getLowerBounds());
        }
        if (first instanceof TypeVariable) {
            if (!(second instanceof TypeVariable)) {
                return false;
            }
            TypeVariable firstVariable = (TypeVariable) first;
            TypeVariable secondVariable = (TypeVariable) second;
            // Two type variables match when they come from the same generic declaration and share
            // a name, so the E read twice from List's type parameters matches even if the two
            // objects differ.
            if (Objects.equals(firstVariable.getGenericDeclaration(), secondVariable.getGenericDeclaration())
                    && firstVariable.getName().equals(secondVariable.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the offset checks against text and returns a kk4 pairing the text with a k71 whose two
     * values are both the text length. Only the first 100 offsets and the end offset are checked
     * in each direction, which bounds the work on long text: a 5000-character text gets 101 checks
     * each way rather than 5001.
     */
    public static final kk4 transformText(zs3 transformation, rl text) {
        int originalLength = text.b.length();
        int transformedLength = text.b.length();
        // Validate the identity mapping in both directions for the first offsets and the end offset.
        int originalChecks = Math.min(originalLength, 100);
        int offset = 0;
        for (int index = 0; index < originalChecks; index++) {
            // Each check passes the offset as both the mapped value and the source, and accepts it
            // when it lies in 0..length inclusive, so the end offset itself is valid.
            checkOriginalOffset(index, transformedLength, index);
        }
        checkOriginalOffset(originalLength, transformedLength, originalLength);
        int transformedChecks = Math.min(transformedLength, 100);
        for (; offset < transformedChecks; offset++) {
            checkTransformedOffset(offset, originalLength, offset);
        }
        checkTransformedOffset(transformedLength, originalLength, transformedLength);
        return new kk4(text, new k71(text.b.length(), text.b.length()));
    }

    /**
     * Finds how supertype appears, with its type arguments, when seen from rawType: direct
     * interfaces first (only when supertype is an interface), then the superclass chain.
     * getInterfaces and getGenericInterfaces list the same interfaces in the same order, so one
     * index links the raw and generic forms. Example: rawType ArrayList and supertype Collection;
     * List is a direct interface extending Collection, so the call recurses with List<E> and List,
     * which returns Collection<E>. When nothing matches, the raw supertype itself is returned.
     */
    public static Type resolveSupertype(Type context, Class rawType, Class supertype) {
        if (supertype == rawType) {
            return context;
        }
        if (supertype.isInterface()) {
            Class<?>[] interfaces = rawType.getInterfaces();
            int length = interfaces.length;
            for (int index = 0; index < length; index++) {
                Class<?> candidate = interfaces[index];
                if (candidate == supertype) {
                    return rawType.getGenericInterfaces()[index];
                }
                if (supertype.isAssignableFrom(candidate)) {
                    return resolveSupertype(rawType.getGenericInterfaces()[index], interfaces[index], supertype);
                }
            }
        }
        if (!rawType.isInterface()) {
            Class<?> superclass;
            // The walk stops at Object. A superclass equal to supertype returns its generic form,
            // such as AbstractList<E>; one that only extends supertype continues the search from
            // it, with that generic form as the new context.
            for (; rawType != Object.class; rawType = superclass) {
                superclass = rawType.getSuperclass();
                if (superclass == supertype) {
                    return rawType.getGenericSuperclass();
                }
                if (supertype.isAssignableFrom(superclass)) {
                    return resolveSupertype(rawType.getGenericSuperclass(), superclass, supertype);
                }
            }
        }
        return supertype;
    }

    /**
     * Returns the line under a packed position, or -1 when the position lies outside that line's
     * vertical band or outside the horizontal span from 0 to layout.d, each widened by the
     * tolerance from slopSource (0 when it is null). Example: tolerance 8 and a line from y 20 to
     * 40; y 15 still hits it, y 10 gives -1.
     */
    public static final int findLineAt(hp2 layout, long position, vu4 slopSource) {
        float tolerance;
        if (slopSource != null) {
            tolerance = slopSource.g();
        } else {
            tolerance = 0.0F;
        }
        // The low 32 bits hold y and the high 32 bits hold x; y alone is handed to layout.e to get
        // the candidate line, then both axes are range-checked.
        int yBits = (int) (0xffffffffL & position);
        int line = layout.e(Float.intBitsToFloat(yBits));
        if (!(Float.intBitsToFloat(yBits) < layout.f(line) - tolerance)
                && !(Float.intBitsToFloat(yBits) > layout.b(line) + tolerance)) {
            int xBits = (int) (position >> 32);
            if (!(Float.intBitsToFloat(xBits) < -tolerance) && !(Float.intBitsToFloat(xBits) > layout.d + tolerance)) {
                return line;
            }
        }
        return -1;
    }

    /**
     * Converts position through the field's coordinates (K), finds the line under it, and asks
     * layout.g for the offset at a position built by uw2.a from the local position and the
     * vertical midpoint of that line. Returns -1 when there is no layout result, no coordinates,
     * or no line within tolerance.
     */
    public static final int getOffsetForPosition(fe2 field, long position, vu4 slopSource) {
        vg4 layoutResult = field.d();
        if (layoutResult != null) {
            hp2 layout = layoutResult.a.b;
            m82 coordinates = field.c();
            if (coordinates != null) {
                long localPosition = coordinates.K(position);
                int line = findLineAt(layout, localPosition, slopSource);
                if (line != -1) {
                    float lineTop = layout.f(line);
                    return layout.g(uw2.a(localPosition, (layout.b(line) + lineTop) / 2.0F, 1));
                }
            }
        }
        return -1;
    }

    /**
     * The DragEvent held in event.b_2 supplies x and y, packed with x high and y low as in
     * packPoint.
     */
    public static final long getDragPosition(lk2 event) {
        DragEvent dragEvent = (DragEvent) event.b_2;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Shifts rect by the field's coordinates of the origin (K of 0L) and asks the layout for the
     * packed range at the given granularity, using lm1.G. Without a layout result or coordinates
     * it returns eh4.b, the same no-result value getSelectionRangeUnion passes on.
     */
    public static final long getSelectionRange(fe2 field, di3 rect, int granularity) {
        zs3 inclusion = lm1.G;
        vg4 layoutResult = field.d();
        hp2 layout;
        if (layoutResult != null) {
            layout = layoutResult.a.b;
        } else {
            layout = null;
        }
        m82 coordinates = field.c();
        if (layout != null && coordinates != null) {
            return layout.h(rect.i(coordinates.K(0L)), granularity, inclusion);
        }
        return eh4.b;
    }

    /**
     * Returns eh4.b when either rectangle's range satisfies eh4.c, and does not query the end
     * rectangle when the start one already fails. Otherwise the start comes from the high 32 bits
     * of startRange and the end from the low 32 bits of endRange, packed again by gp3.a:
     * startRange packing (2, 5) and endRange packing (10, 14) give gp3.a(2, 14).
     */
    public static final long getSelectionRangeUnion(fe2 field, di3 startRect, di3 endRect, int granularity) {
        long startRange = getSelectionRange(field, startRect, granularity);
        if (eh4.c(startRange)) {
            return eh4.b;
        }
        long endRange = getSelectionRange(field, endRect, granularity);
        if (eh4.c(endRange)) {
            return eh4.b;
        }
        int start = (int) (startRange >> 32);
        int min = Math.min(start, start);
        int end = (int) (endRange & 0xffffffffL);
        return gp3.a(min, Math.max(end, end));
    }

    /**
     * Reduces any reflect type to the class it erases to. A type variable becomes Object and a
     * wildcard its first upper bound, so ? extends Number gives Number and ? super Integer gives
     * Object. A generic array creates a zero-length array of the component's raw class just to
     * read its class, so List<String>[] gives List[].class. Any other type, including null, is
     * reported through rh0.k with its runtime class name, and the code then returns null.
     */
    public static Class getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        rh0.k("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ",
                type == null ? "null" : type.getClass().getName());
        return null;
    }

    public static final o84 getCurrentEntry(t54 state) {
        o84 head = state.a;
        return (o84) j54.s(head, state);
    }

    /**
     * Reports field e of the record j54.f returns for state.a; compareAndSetVersion raises e by
     * one on every structural write.
     */
    public static final int getEntryCount(t54 state) {
        o84 head = state.a;
        return ((o84) j54.f(head)).e;
    }

    /**
     * Checks that rawType is supertype or a subtype of it, finds supertype's generic form from
     * rawType, and resolves its type variables against context with a fresh map, so each call
     * starts with no cached variables. A wildcard context is first replaced by its first upper
     * bound. Example: for a class StringList extending ArrayList<String>, context and rawType
     * StringList with supertype Collection give a parameterized Collection whose argument is
     * String.
     */
    public static Type resolveTypeArgument(Type context, Class rawType, Class supertype) {
        if (context instanceof WildcardType) {
            context = ((WildcardType) context).getUpperBounds()[0];
        }
        if (!supertype.isAssignableFrom(rawType)) {
            throw new IllegalArgumentException(rawType + " is not the same as or a subtype of " + supertype);
        }
        return resolveTypeVariable(context, rawType, resolveSupertype(context, rawType, supertype), new HashMap<>());
    }

    /**
     * Reports the error at lexer.b_2 - 1, one before that position, with a hint naming
     * allowTrailingCommas; if lexer.k returns, the closing throw null raises a
     * NullPointerException, so the method never returns normally.
     */
    public static final void throwTrailingCommaError(dg lexer, String entity) {
        String message = "Trailing comma before the end of JSON ".concat(entity);
        lexer.k(lexer.b_2 - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * Inside a line it compares result.a at offset with result.a at offset - 1; at the line's
     * first offset (result.g) or its end offset (layout.c with false) it compares result.h and
     * result.a at the same offset instead. True means the two compared values differ.
     */
    public static final boolean isTextBoundary(ug4 result, int offset) {
        hp2 layout = result.b;
        int line = layout.d(offset);
        if (offset != result.g(line) && offset != layout.c(line, false)
                ? result.a(offset) != result.a(offset - 1)
                : result.h(offset) != result.a(offset)) {
            return true;
        }
        return false;
    }

    /**
     * Only an HttpStatusError can give 404: getStatusCode maps ServerError to 401 and every other
     * kind to null.
     */
    public static final boolean isHttpNotFound(NetworkError error) {
        Integer statusCode = getStatusCode(error);
        return statusCode != null && statusCode.intValue() == 404;
    }

    /**
     * Character.getType codes 20 to 24, 29 and 30 are the seven Unicode punctuation categories:
     * dash, start, end, connector, other, initial quote and final quote. So '-', '(', ')', '_',
     * '!' and '"' count, while symbols such as '+' or '$' do not.
     */
    public static final boolean isPunctuationType(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Timeouts and connection failures are always retryable; ServerError and InvalidPayloadError
     * never are. An HttpStatusError is retried only when its d flag is set, its code is not
     * QUOTA_EXHAUSTED, and its status is 408, 425, 429 or at least 500: with d set, 503 and 429
     * give true and 404 gives false. Any other NetworkError calls i.b() and yields false, and
     * getRetryDelay relies on this result before computing a delay.
     */
    public static final boolean isRetryableError(NetworkError error) {
        if (!(error instanceof TimeoutError) && !(error instanceof ConnectionError)) {
            if (error instanceof ServerError) {
                return false;
            }
            if (error instanceof InvalidPayloadError) {
                return false;
            }
            if (error instanceof HttpStatusError) {
                HttpStatusError httpStatusError = (HttpStatusError) error;
                if (!httpStatusError.d) {
                    return false;
                }
                if (Intrinsics.areEqual(getErrorCode(error), "QUOTA_EXHAUSTED")) {
                    return false;
                }
                int status = httpStatusError.a;
                if (status != 408 && status != 425 && status != 429) {
                    return status >= 500;
                }
                return true;
            }
            i.b();
            return false;
        }
        return true;
    }

    /**
     * 160 is U+00A0, the no-break space, which Character.isWhitespace does not count.
     */
    public static final boolean isWhitespaceOrNbsp(int codePoint) {
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }

    /**
     * Whitespace other than the line separator (type 13), the paragraph separator (type 14) and
     * the line feed (code point 10): space, tab, carriage return and no-break space give true,
     * '\n' gives false.
     */
    public static final boolean isVisibleWhitespace(int codePoint) {
        if (isWhitespaceOrNbsp(codePoint)) {
            int type = Character.getType(codePoint);
            if (type != 14 && type != 13 && codePoint != 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps an error to user text, and the order of checks matters. For an HttpStatusError a 404
     * wins over any code; the two quota codes prefer the server's trimmed message and fall back to
     * a fixed line when it is null or blank; RATE_LIMITED or status 429 gives the wait message.
     * Example: 429 with QUOTA_EXHAUSTED and message "  Limit reached " gives "Limit reached".
     * InvalidPayloadError and every other HTTP case end at the generic line; a kind outside these
     * branches calls i.b() and returns null.
     */
    public static String getErrorMessage(NetworkError error) {
        if (error instanceof ServerError) {
            return "This device couldn't be verified. Please try again.";
        }
        if (error instanceof TimeoutError) {
            return "The request timed out. Please check your connection.";
        }
        if (error instanceof ConnectionError) {
            return "No network connection. Please try again.";
        }
        if (!(error instanceof InvalidPayloadError)) {
            if (!(error instanceof HttpStatusError)) {
                i.b();
                return null;
            }
            HttpStatusError httpStatusError = (HttpStatusError) error;
            String message = httpStatusError.c;
            if (isHttpNotFound(httpStatusError)) {
                return "This creation is no longer available — your coins weren't used.";
            }
            if (Intrinsics.areEqual(getErrorCode(httpStatusError), "QUOTA_EXHAUSTED")) {
                if (message != null) {
                    String trimmed = StringsKt.trim(message).toString();
                    if (trimmed.length() > 0) {
                        return trimmed;
                    }
                }
                return "Your AI quota has been used for the current period.";
            }
            if (Intrinsics.areEqual(getErrorCode(httpStatusError), "QUOTA_EXCEEDED")) {
                if (message != null) {
                    String trimmed = StringsKt.trim(message).toString();
                    if (trimmed.length() > 0) {
                        return trimmed;
                    }
                }
                return "Your AI quota has been used for the current period.";
            }
            if (Intrinsics.areEqual(getErrorCode(httpStatusError), "RATE_LIMITED") || httpStatusError.a == 429) {
                return "Too many requests. Please wait a moment and try again.";
            }
        }
        return "Something went wrong — your coins weren't used.";
    }

    /**
     * Shortens long text for error messages; anything under 200 characters comes back unchanged.
     * With an offset it keeps a window from 30 before to 30 after, clipped to the text, and marks
     * each cut side with five dots. Example: 500 characters and offset 100 give dots, characters
     * 70 to 129, dots; offset 10 gives characters 0 to 39 followed by dots only.
     */
    public static final CharSequence truncateAround(CharSequence sequence, int offset) {
        if (sequence.length() >= 200) {
            String ellipsis = ".....";
            if (offset != -1) {
                int start = offset - 30;
                int end = offset + 30;
                String prefix = start <= 0 ? "" : ".....";
                String suffix = end >= sequence.length() ? "" : ellipsis;
                StringBuilder builder = new StringBuilder(prefix);
                int from = start < 0 ? 0 : start;
                int length = sequence.length();
                return builder.append(sequence.subSequence(from, end > length ? length : end).toString())
                        .append(suffix).toString();
            }
            // Without an offset, keep only the tail of the input.
            int tailStart = sequence.length() - 60;
            if (tailStart > 0) {
                return "....." + sequence.subSequence(tailStart, sequence.length()).toString();
            }
        }
        return sequence;
    }

    /**
     * Optimistic update loop: read the value and its version under lock, let block edit a builder
     * made from that value, and write back only if the version is still the one read. When another
     * writer got in first the whole step repeats with the fresh value, so any side effects in
     * block can happen more than once. If the builder yields a value equal to the original,
     * nothing is written and block's result, cast to Boolean, is returned at once.
     */
    public static final boolean updateUntilConsistent(t54 state, Function1 block) {
        while (true) {
            int version;
            q1 current;
            synchronized (lock) {
                o84 head = state.a;
                o84 record = (o84) j54.f(head);
                version = record.d;
                current = record.c;
            }
            c63 builder = current.i();
            Object result = block.invoke(builder);
            q1 updated = builder.f();
            if (!Intrinsics.areEqual(updated, current)) {
                o84 head = state.a;
                c54 snapshot;
                boolean applied;
                // The record to write is obtained from j54.w with the current snapshot while
                // holding j54.c, and j54.l is given that snapshot only after the monitor is
                // released.
                synchronized (j54.c) {
                    snapshot = j54.h();
                    // true marks the write as structural, so the record's e count goes up along
                    // with its version.
                    applied = compareAndSetVersion((o84) j54.w(head, state, snapshot), version, updated, true);
                }
                j54.l(snapshot, state);
                if (!applied) {
                    continue;
                }
            }
            return (Boolean) result;
        }
    }

    /**
     * Picks a long from the inclusive range a..b through bg3.a, calling h with last + 1, so its
     * upper end is treated as exclusive. last + 1 would overflow when last is Long.MAX_VALUE, so
     * the range is shifted down by one instead: [5, MAX] becomes h(4, MAX) + 1, still landing in
     * 5..MAX. A range covering every long uses g() directly; an empty range is reported through
     * xz0.m and 0 is returned after it.
     */
    public static final long nextLongInRange(fj2 range) {
        r1 random = bg3.a;
        if (!range.isEmpty()) {
            long last = range.b;
            long first = range.a;
            if (last < Long.MAX_VALUE) {
                return bg3.a.h(first, last + 1L);
            }
            if (first > Long.MIN_VALUE) {
                return bg3.a.h(first - 1L, last) + 1L;
            }
            return bg3.a.g();
        }
        xz0.m(range, "Cannot get random in empty range: ");
        return 0L;
    }

    /**
     * Stores packageInfo.lastUpdateTime as one 8-byte big-endian long, the value installProfile
     * later reads back with readLong to skip reinstalling. An IOException, including failure to
     * open the file, is dropped silently; a failure while closing after another failure is
     * attached to it as suppressed.
     */
    public static void writeProfileTimestamp(PackageInfo packageInfo, File directory) {
        File stampFile = new File(directory, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try {
            DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(stampFile));
            try {
                dataOutputStream.writeLong(packageInfo.lastUpdateTime);
                dataOutputStream.close();
                return;
            } catch (Throwable th) {
                try {
                    dataOutputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException e) {
        }
    }

    /**
     * Composable body that hands first, second, description and the clamped fraction to a
     * BeforeAfterSliderContent and pointer input to a BeforeAfterDragHandler. Each argument owns a
     * three-bit group in the flags: first at bits 1 to 3, second at 4 to 6, fraction at 7 to 9,
     * and so on.
     */
    public static final void renderBeforeAfterSlider(Object first, Object second, float fraction, Function1 onFractionChange,
            String description, ao2 modifier, String beforeLabel, float scale, be0 composer, int changed) {
        je0 composerImpl = (je0) composer;
        composerImpl.Z(1380222400);
        int dirty;
        // A group the caller left at zero is filled from the composer's check of that argument: 4,
        // or the same bit moved up three places per argument, when it reads as changed, and 2 when
        // it does not.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(first) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(second) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.c(fraction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onFractionChange) ? 2048 : 1024;
        }
        // 0x6db0000 writes the value 6 into each of the four groups above description's without
        // any check.
        int flags = ((changed & 0x6000) == 0 ? dirty | (composerImpl.f(description) ? 16384 : 8192) : dirty) | 0x6db0000;
        ao2 resolvedModifier;
        String resolvedBeforeLabel;
        // 38347922 is 0x2492492: the masked flags equal it only when bit 0 is clear and every
        // group holds its 2 bit, so the second argument is true as soon as any group lacks it.
        if (composerImpl.O(flags & 1, (0x2492493 & flags) != 38347922)) {
            kr2 fractionState = ao3.n(fraction, composerImpl);
            kr2 callbackState = ao3.n(onFractionChange, composerImpl);
            boolean secondChanged = composerImpl.f(second);
            Object cachedState = composerImpl.L();
            kp4 empty = zd0.a;
            // The drag state is replaced by a new holder starting at null whenever second reads as
            // changed, so switching second starts again from null.
            if (secondChanged || cachedState == empty) {
                cachedState = ao3.m(null);
                composerImpl.h0(cachedState);
            }
            kr2 dragState = (kr2) cachedState;
            float clamped = lj5.p(fraction, 0.0F, 1.0F);
            Float value = (Float) dragState.getValue();
            Float minValue = 0.0F;
            Float maxValue = 1.0F;
            boolean handlerChanged = composerImpl.f(fractionState) | (flags & 0x1c00000) == 8388608
                    | (0xe000000 & flags) == 67108864 | composerImpl.f(callbackState);
            Object cachedHandler = composerImpl.L();
            if (handlerChanged || cachedHandler == empty) {
                cachedHandler = new BeforeAfterDragHandler(fractionState, 1.0F, callbackState);
                composerImpl.h0(cachedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) cachedHandler;
            d93 defaults = sb4.a;
            qb4 gesture = new qb4(minValue, maxValue, handler, 4);
            uc0 content = ComposableLambdas.rememberLambda(186536224, new BeforeAfterSliderContent(first, second, description, clamped, dragState), composerImpl);
            // On this path modifier, beforeLabel and scale are replaced by xn2.a, "BEFORE" and
            // 1.0, and those values rather than the arguments go into the restart lambda below.
            resolvedModifier = xn2.a;
            bm0.s(value, resolvedModifier, gesture, content, composerImpl, flags >> 12 & 0x70 | 0xc00, 0);
            resolvedBeforeLabel = "BEFORE";
            scale = 1.0F;
        } else {
            composerImpl.R();
            resolvedModifier = modifier;
            resolvedBeforeLabel = beforeLabel;
        }
        // When the composer provides a scope, its d is given a BeforeAfterSliderRestart holding
        // every argument and the original changed bits.
        ph3 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new BeforeAfterSliderRestart(first, second, fraction, onFractionChange, description, resolvedModifier,
                    resolvedBeforeLabel, scale, changed);
        }
    }

    /**
     * item.o packs two ints: Vertical reads the low 32 bits and any other orientation the high 32.
     * Example: o = (3L << 32) | 7 gives 7 for Vertical and 3 otherwise.
     */
    public static final int getOffsetForOrientation(qa2 item, a03 orientation) {
        return (int) (orientation == a03.Vertical ? item.o & 0xffffffffL : item.o >> 32);
    }

    /**
     * Unlike the other composables here, every group is filled from the composer's checks and
     * OR-ed onto changed, whatever the caller supplied.
     */
    public static final void renderBadge(String text, long background, long textColor, ao2 modifier, be0 composer,
            int changed) {
        je0 composerImpl = (je0) composer;
        composerImpl.Z(1642863783);
        int dirty = changed | (composerImpl.f(text) ? 4 : 2) | (composerImpl.e(background) ? 32 : 16)
                | (composerImpl.e(textColor) ? 256 : 128) | (composerImpl.f(modifier) ? 2048 : 1024);
        // 1170 is 0x492, the masked value when bit 0 is clear and all four groups hold their 2
        // bit.
        if (composerImpl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            ao2 boxModifier = tz1.Q(jb5.o(g75.q(tz1.P(modifier, 14.0F), x9.r), background, zx.t), 10.0F, 5.0F);
            xl2 measurePolicy = hy.c(p3.c, false);
            int compositeKey = Long.hashCode(composerImpl.T);
            q53 locals = composerImpl.l();
            ao2 materialized = u15.G(composerImpl, boxModifier);
            ze0 factory = ud0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            vw3.o(composerImpl, ud0.f, measurePolicy);
            vw3.o(composerImpl, ud0.e, locals);
            vw3.k(composerImpl, compositeKey, ud0.g);
            vw3.n(composerImpl, ud0.h);
            vw3.o(composerImpl, ud0.d, materialized);
            // dirty & 0x38e keeps only the first and third groups, text and textColor, which are
            // also the first and third arguments of rg4.d.
            rg4.d(text, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, y9.X, composerImpl,
                    dirty & 0x38e, 12582912, 131066);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        ph3 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new BadgeRestart(text, background, textColor, modifier, changed);
        }
    }

    /**
     * Places placeable from a hx4 frame at frame.b and frame.c, with x in the high half of the
     * packed long; nothing is placed when frame.o is 8. When any of the nine fields f to n holds a
     * number, scope.q places it with an fb layer block made from the frame, passing frame.k, or 0
     * when k is NaN.
     */
    public static void placeWithFrameTransform(c73 scope, ViewportLayout placeable, hx4 frame) {
        if (frame.o == 8) {
            return;
        }
        if (Float.isNaN(frame.f) && Float.isNaN(frame.g) && Float.isNaN(frame.h) && Float.isNaN(frame.i)
                && Float.isNaN(frame.j) && Float.isNaN(frame.k) && Float.isNaN(frame.l) && Float.isNaN(frame.m)
                && Float.isNaN(frame.n)) {
            // No transform is set, so place without a layer.
            c73.k(scope, placeable, (long) frame.b << 32 | frame.c & 0xffffffffL);
            return;
        }
        fb layerBlock = new fb(frame, 11);
        scope.q(placeable, frame.b, frame.c, Float.isNaN(frame.k) ? 0.0F : frame.k, layerBlock);
    }

    /**
     * The DialogBackdropDrawer takes no arguments, so it is built on the first pass, stored, and
     * reused afterwards; the second argument to O is changed != 0.
     */
    public static final void renderDialogBackdrop(be0 composer, int changed) {
        je0 composerImpl = (je0) composer;
        composerImpl.Z(-1640138711);
        if (composerImpl.O(changed & 1, changed != 0)) {
            aa1 fill = o34.c;
            Object cached = composerImpl.L();
            if (cached == zd0.a) {
                cached = new DialogBackdropDrawer();
                composerImpl.h0(cached);
            }
            nd.d(fill, (Function1) cached, composerImpl, 54);
        } else {
            composerImpl.R();
        }
        ph3 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new DialogBackdropRestart(changed);
        }
    }

    /**
     * Appends a g93 wrapping handler after modifier's existing chain through then.
     */
    public static ao2 withGesture(ao2 modifier, ug handler) {
        return modifier.then(new g93(handler));
    }

    /**
     * Bit 4 of defaults means extraCapacity was not supplied, so it becomes 0: createChannel(1,
     * policy, 5, 4) builds with extra 0, while defaults 0 keeps 5. Each channel gets its own new
     * dg1.
     */
    public static ul3 createChannel(int capacity, eg1 onOverflow, int extraCapacity, int defaults) {
        int resolvedExtra = (defaults & 4) != 0 ? 0 : extraCapacity;
        return new ul3(capacity, onOverflow, resolvedExtra, new dg1());
    }

    /**
     * Composable that returns a gk2 launcher wrapping a v3 kept across passes; the key comes from
     * iy2.l0 with no inputs and an x3 factory, and the registration is built as a c4. The owner is
     * read from the uh2.a local first; when that is absent, the Context from vd.b is unwrapped
     * through ContextWrapper layers. With no owner either way, wz.k is called with a message and
     * null is returned after it.
     */
    public static final gk2 rememberActivityLauncher(o3 contract, Function1 onResult, be0 composer) {
        ao3.n(contract, composer);
        kr2 onResultState = ao3.n(onResult, composer);
        Object[] inputs = new Object[0];
        je0 composerImpl = (je0) composer;
        Object keyFactory = composerImpl.L();
        kp4 empty = zd0.a;
        if (keyFactory == empty) {
            keyFactory = new x3(1);
            composerImpl.h0(keyFactory);
        }
        String key = (String) iy2.l0(inputs, (Function0) keyFactory, composerImpl);
        f4 owner = (f4) composerImpl.j(uh2.a);
        if (owner == null) {
            composerImpl.X(1213380307);
            Context context = (Context) composerImpl.j(vd.b);
            // A context that is not a ContextWrapper ends the search with null, even if it
            // implements f4; a ContextWrapper that is not f4 is replaced by its base context and
            // checked again.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof f4)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (f4) context;
                break;
            }
        } else {
            composerImpl.X(1213379439);
        }
        composerImpl.p(false);
        if (owner != null) {
            b4 activityResultRegistry = owner.getActivityResultRegistry();
            Object cachedLauncher = composerImpl.L();
            if (cachedLauncher == empty) {
                cachedLauncher = new v3();
                composerImpl.h0(cachedLauncher);
            }
            v3 realLauncher = (v3) cachedLauncher;
            Object cachedWrapper = composerImpl.L();
            if (cachedWrapper == empty) {
                cachedWrapper = new gk2(realLauncher);
                composerImpl.h0(cachedWrapper);
            }
            gk2 launcher = (gk2) cachedWrapper;
            // The c4 registration is rebuilt when the launcher, registry, key, contract or
            // onResult holder reads as changed; the tu0 wrapping it is rebuilt only on registry,
            // key or contract changes.
            boolean registerChanged = composerImpl.h(realLauncher) | composerImpl.h(activityResultRegistry)
                    | composerImpl.f(key) | composerImpl.h(contract) | composerImpl.f(onResultState);
            Object cachedRegister = composerImpl.L();
            if (registerChanged || cachedRegister == empty) {
                cachedRegister = new c4(realLauncher, activityResultRegistry, key, contract, onResultState, 0);
                composerImpl.h0(cachedRegister);
            }
            Function1 register = (Function1) cachedRegister;
            boolean effectChanged = composerImpl.f(activityResultRegistry) | composerImpl.f(key)
                    | composerImpl.f(contract);
            Object cachedEffect = composerImpl.L();
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new tu0(register);
                composerImpl.h0(cachedEffect);
            }
            tu0 effect = (tu0) cachedEffect;
            return launcher;
        }
        wz.k("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Passes -1 to truncateAround, unlike unexpectedTokenError, so only the last 60 characters of
     * output of 200 or more characters are quoted.
     */
    public static final n32 nonFiniteError(Number number, String output) {
        return new n32("Unexpected special floating-point value " + number
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: "
                + truncateAround(output, -1));
    }

    /**
     * Replaces type variables inside toResolve with what context supplies for them, rebuilding
     * arrays, parameterized types and wildcards only when a part changed, so an untouched type
     * comes back as the same object. Example: with class StringList extends ArrayList<String>,
     * List's E first maps to ArrayList's E through List<E>, the loop runs again, and that variable
     * maps to String through ArrayList<String>. visited caches results across the recursive calls.
     */
    public static Type resolveTypeVariable(Type context, Class rawType, Type toResolve, HashMap visited) {
        // A type variable mapped to void.class is still being resolved.
        TypeVariable resolving = null;
        TypeVariable typeVariable;
        // The loop repeats only after a type variable resolves to another type, which may itself
        // be a variable; every other kind of type leaves through break.
        resolveLoop: do {
            boolean isTypeVariable = toResolve instanceof TypeVariable;
            int index = 0;
            if (!isTypeVariable) {
                if (toResolve instanceof Class) {
                    Class original = (Class) toResolve;
                    if (original.isArray()) {
                        Class componentType = original.getComponentType();
                        Type newComponentType = resolveTypeVariable(context, rawType, componentType, visited);
                        if (Objects.equals(componentType, newComponentType)) {
                            toResolve = original;
                            break;
                        }
                        toResolve = new nn1(newComponentType);
                        break;
                    }
                }
                if (toResolve instanceof GenericArrayType) {
                    GenericArrayType original = (GenericArrayType) toResolve;
                    Type componentType = original.getGenericComponentType();
                    Type newComponentType = resolveTypeVariable(context, rawType, componentType, visited);
                    if (!Objects.equals(componentType, newComponentType)) {
                        toResolve = new nn1(newComponentType);
                    }
                } else if (toResolve instanceof ParameterizedType) {
                    ParameterizedType original = (ParameterizedType) toResolve;
                    Type ownerType = original.getOwnerType();
                    Type newOwnerType = resolveTypeVariable(context, rawType, ownerType, visited);
                    boolean ownerUnchanged = Objects.equals(newOwnerType, ownerType);
                    Type[] arguments = original.getActualTypeArguments();
                    int length = arguments.length;
                    int changed = 0;
                    for (; index < length; index++) {
                        Type resolvedArgument = resolveTypeVariable(context, rawType, arguments[index], visited);
                        if (!Objects.equals(resolvedArgument, arguments[index])) {
                            // The argument array is cloned once, before the first write, so the
                            // array read from the original type is left untouched and an unchanged
                            // type allocates nothing.
                            if (changed == 0) {
                                arguments = (Type[]) arguments.clone();
                                changed = 1;
                            }
                            arguments[index] = resolvedArgument;
                        }
                    }
                    if (!ownerUnchanged || changed != 0) {
                        Class originalRawType = (Class) original.getRawType();
                        toResolve = new on1(newOwnerType, originalRawType, arguments);
                    }
                } else if (toResolve instanceof WildcardType) {
                    WildcardType original = (WildcardType) toResolve;
                    Type[] lowerBounds = original.getLowerBounds();
                    Type[] upperBounds = original.getUpperBounds();
                    // Only a single lower bound (? super X) or a single upper bound is resolved,
                    // and a change is detected by identity, not equals. A changed lower bound
                    // yields a wildcard bounded above by Object; when the resolved bound is itself
                    // a wildcard, its own bounds are taken so no wildcard nests inside another.
                    if (lowerBounds.length == 1) {
                        Type lowerBound = resolveTypeVariable(context, rawType, lowerBounds[0], visited);
                        if (lowerBound != lowerBounds[0]) {
                            Type[] bounds = lowerBound instanceof WildcardType
                                    ? ((WildcardType) lowerBound).getLowerBounds()
                                    : new Type[]{lowerBound};
                            toResolve = new pn1(new Type[]{Object.class}, bounds);
                        }
                    } else if (upperBounds.length == 1) {
                        Type upperBound = resolveTypeVariable(context, rawType, upperBounds[0], visited);
                        if (upperBound != upperBounds[0]) {
                            Type[] bounds = upperBound instanceof WildcardType
                                    ? ((WildcardType) upperBound).getUpperBounds()
                                    : new Type[]{upperBound};
                            toResolve = new pn1(bounds, EMPTY_TYPES);
                        }
                    }
                }
                break;
            }
            typeVariable = (TypeVariable) toResolve;
            // A void.class entry marks a variable whose resolution is still under way higher in
            // the recursion; meeting it again returns the variable unresolved instead of recursing
            // without end.
            Type previouslyResolved = (Type) visited.get(typeVariable);
            Class<Void> placeholder = void.class;
            if (previouslyResolved != null) {
                if (previouslyResolved == placeholder) {
                    return toResolve;
                }
                return previouslyResolved;
            }
            visited.put(typeVariable, placeholder);
            // Only the first variable met in this call is remembered; at the end it is mapped to
            // the final result, replacing its placeholder.
            if (resolving == null) {
                resolving = typeVariable;
            }
            GenericDeclaration declaredBy = typeVariable.getGenericDeclaration();
            Class declaringClass;
            if (declaredBy instanceof Class) {
                declaringClass = (Class) declaredBy;
            } else {
                declaringClass = null;
            }
            // A variable declared by a method or constructor has no declaring class, and a raw
            // supertype supplies no arguments; in both cases toResolve is set back to the variable
            // and the loop ends because it equals typeVariable.
            if (declaringClass != null) {
                Type declaredByType = resolveSupertype(context, rawType, declaringClass);
                if (declaredByType instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    int length = typeParameters.length;
                    for (; index < length; index++) {
                        // The variable's position among its class's type parameters selects the
                        // matching actual argument: for Map<K, V> seen as Map<String, Integer>, V
                        // has index 1 and resolves to Integer.
                        if (typeVariable.equals(typeParameters[index])) {
                            toResolve = ((ParameterizedType) declaredByType).getActualTypeArguments()[index];
                            continue resolveLoop;
                        }
                    }
                    // Reached only when the variable is not among its own declaring class's
                    // parameters; w75.o() is called and null is returned after it.
                    w75.o();
                    return null;
                }
            }
            toResolve = typeVariable;
        } while (toResolve != typeVariable);
        if (resolving != null) {
            visited.put(resolving, toResolve);
        }
        return toResolve;
    }

    public static final n32 nonPrimitiveKeyError(xy3 descriptor) {
        return new n32("Value of type '" + descriptor.a()
                + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                + descriptor.e()
                + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * Returns 0 for errors that are not retryable and for attempts after the third. A positive e
     * is multiplied by 1000 with a floor of 1000, so 2 gives 2000. Otherwise attempt - 1 indexes
     * RetryDelays.MILLIS, clamped between the first and last index, so attempt 1 reads the first entry.
     */
    public static final long getRetryDelay(NetworkError error, int attempt) {
        if (isRetryableError(error) && attempt <= 3) {
            // Only HttpStatusError carries the e value read below; every other retryable error
            // takes its delay from RetryDelays.MILLIS.
            boolean isHttpError = error instanceof HttpStatusError;
            Long retryAfterSeconds = null;
            HttpStatusError httpStatusError;
            if (isHttpError) {
                httpStatusError = (HttpStatusError) error;
            } else {
                httpStatusError = null;
            }
            if (httpStatusError != null) {
                retryAfterSeconds = httpStatusError.e;
            }
            if (retryAfterSeconds != null && retryAfterSeconds > 0L) {
                return Math.max(1000L, retryAfterSeconds.longValue() * 1000L);
            }
            int index = attempt - 1;
            List delays = RetryDelays.MILLIS;
            return ((Number) delays.get(lj5.q(index, 0, dm0.v(delays)))).longValue();
        }
        return 0L;
    }

    /**
     * Quotes the input around offset through truncateAround, and jsonSyntaxError adds the offset
     * prefix when it is not negative. Example: offset 120 in a 300-character input quotes
     * characters 90 to 149 with dots on both sides.
     */
    public static final c32 unexpectedTokenError(int offset, CharSequence input, String message) {
        return jsonSyntaxError(offset, message + "\nJSON input: " + ((Object) truncateAround(input, offset)));
    }

    /**
     * NaN leaves the paint unchanged; any other value is clamped to 0..1 and scaled to 0..255 with
     * rounding, so 0.5 gives 128 and 1.7 gives 255.
     */
    public static final void setTextAlpha(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            paint.setAlpha(Math.round((alpha > 1.0F ? 1.0F : alpha) * 255.0F));
        }
    }

    /**
     * A negative offset leaves the message without the prefix: (-1, "x") gives just "x", while (5,
     * "x") gives "Unexpected JSON token at offset 5: x".
     */
    public static final c32 jsonSyntaxError(int offset, String message) {
        if (offset >= 0) {
            message = "Unexpected JSON token at offset " + offset + ": " + message;
        }
        return new c32(message);
    }

    /**
     * ServerError always reports 401, so isHttpNotFound is false for it; getErrorMessage handles
     * ServerError before it ever looks at a status.
     */
    public static final Integer getStatusCode(NetworkError error) {
        if (error instanceof ServerError) {
            return 401;
        }
        if (error instanceof HttpStatusError) {
            return Integer.valueOf(((HttpStatusError) error).a);
        }
        return null;
    }

    /**
     * status is handed to the composer check as its ordinal rather than as an object. The chip is
     * drawn by a StatusChipIconDrawer attached to modifier through zx.p and given to ip3.a.
     */
    public static final void renderStatusChip(StatusChipKind status, long color, ao2 modifier, be0 composer, int changed) {
        je0 composerImpl = (je0) composer;
        composerImpl.Z(-372872089);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(status.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        // 146 is 0x92, the masked value when bit 0 is clear and all three groups hold their 2 bit.
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The icon draw block is rebuilt when the status or color group reads as changed (4 or
            // 32).
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object cached = composerImpl.L();
            if (invalid != 0 || cached == zd0.a) {
                cached = new StatusChipIconDrawer(status, color);
                composerImpl.h0(cached);
            }
            ip3.a(composerImpl, zx.p(modifier, (Function1) cached));
        } else {
            composerImpl.R();
        }
        ph3 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new StatusChipRestart(status, color, modifier, changed);
        }
    }

    /**
     * Reports through dg.l with a hint naming allowSpecialFloatingPointValues; as in
     * throwTrailingCommaError, the closing throw null raises a NullPointerException if dg.l
     * returns.
     */
    public static final void throwNonFiniteError(dg lexer, Number number) {
        dg.l(lexer,
                "Unexpected special floating-point value " + number
                        + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
        throw null;
    }

    /**
     * When visible is false, a HiddenPromoBannerRestart is set on the scope and the function
     * returns before the shared restart code at the end, so nothing of the banner is emitted in
     * that pass.
     */
    public static final void renderPromoBanner(boolean visible, Function0 firstAction, Function0 secondAction, Function0 thirdAction,
            Function0 fourthAction, Function0 fifthAction, ao2 modifier, boolean enabled, Function0 extraAction, be0 composer,
            int changed) {
        je0 composerImpl = (je0) composer;
        composerImpl.Z(-726352439);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(firstAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(secondAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(thirdAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(fourthAction) ? 16384 : 8192;
        }
        // fifthAction's group comes from the composer check unless the caller supplied it, and
        // 0x180000 writes 6 into the modifier's group, which is never checked.
        int flags = ((0x30000 & changed) == 0 ? dirty | (composerImpl.h(fifthAction) ? 131072 : 65536) : dirty)
                | 0x180000;
        if ((0xc00000 & changed) == 0) {
            flags |= composerImpl.g(enabled) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            flags |= composerImpl.h(extraAction) ? 67108864 : 33554432;
        }
        ao2 resolvedModifier;
        if (composerImpl.O(flags & 1, (0x2492493 & flags) != 38347922)) {
            if (!visible) {
                ph3 hiddenScope = composerImpl.r();
                if (hiddenScope != null) {
                    hiddenScope.d = new HiddenPromoBannerRestart(visible, firstAction, secondAction, thirdAction, fourthAction,
                            fifthAction, enabled, extraAction, changed);
                    return;
                }
                return;
            }
            // height is the int h0 returns for 38.0, packed below into the low 32 bits with an
            // empty high half.
            int height = ((ms0) composerImpl.j(af0.h)).h0(38.0F);
            // flags << 3 & 0x380 moves firstAction's group from bits 4 to 6 up to bits 7 to 9, the
            // group of the third argument of dh.b, which is where firstAction is passed.
            dh.b(p3.e, height & 0xffffffffL, firstAction, new ba3(14),
                    ComposableLambdas.rememberLambda(549494470, new PromoBannerContent(firstAction, secondAction, thirdAction, fourthAction, fifthAction,
                            enabled, extraAction), composerImpl),
                    composerImpl, flags << 3 & 0x380 | 0x6c06);
            resolvedModifier = xn2.a;
        } else {
            composerImpl.R();
            resolvedModifier = modifier;
        }
        ph3 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new PromoBannerRestart(visible, firstAction, secondAction, thirdAction, fourthAction, fifthAction,
                    resolvedModifier, enabled, extraAction, changed);
        }
    }

    /**
     * A failed kotlin Result carries its exception, which is rethrown unchanged and undeclared. Any other
     * value is ignored.
     */
    public static final void rethrowIfFailed(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only onClick's group (32 or 16) is computed; text's group is taken from changed as given. 18
     * is 0x12, the masked value when bit 0 is clear and both groups hold their 2 bit.
     */
    public static final void renderHeaderText(Function0 onClick, String text, be0 composer, int changed) {
        je0 composerImpl = (je0) composer;
        composerImpl.Z(848280427);
        int dirty = (composerImpl.h(onClick) ? 32 : 16) | changed;
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            mh4 style = y9.n;
            long textColor = u9.f1;
            rg4.d(text,
                    tz1.Q(fj0.r(g75.q(o34.c(xn2.a, 1.0F), x9.l), false, null, null, onClick, 15), 12.0F, 11.0F),
                    textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl, 6, 12582912,
                    131064);
        } else {
            composerImpl.R();
        }
        ph3 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new HeaderTextRestart(text, onClick, changed);
        }
    }

    /**
     * Example: PointF(1, 2) packs to 0x3F80000040000000, the raw bits of 1.0f above those of 2.0f.
     */
    public static final long packPoint(PointF point) {
        float x = point.x;
        float y = point.y;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Looks the value up in z1.c; a missing entry raises an Exception naming the value, thrown
     * through sneakyThrow without a throws clause. Example: 99 with no entry gives "Invalid for
     * value enum unnamed.SharedHelpers: 99".
     */
    public static ads_mobile_sdk.z1 fromValue(int value) {
        try {
            ads_mobile_sdk.z1 type = (ads_mobile_sdk.z1) ads_mobile_sdk.z1.c.get(value);
            if (type == null) {
                throw new Exception("Invalid for value enum " + SharedHelpers.class.getName() + ": " + value);
            }
            return type;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Classes use getName, so String[] appears as "[Ljava.lang.String;"; every other type uses its
     * own toString.
     */
    public static String getTypeName(Type type) {
        if (type instanceof Class) {
            return ((Class) type).getName();
        }
        return type.toString();
    }

    /**
     * Same text as nonFiniteError plus the offending key, again quoting only the tail of long
     * output.
     */
    public static final String nonFiniteMessage(Number number, String key, String output) {
        return "Unexpected special floating-point value " + number + " with key " + key
                + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: "
                + truncateAround(output, -1);
    }

    /**
     * Writes value only when the record's version still equals expectedVersion, returning false
     * and changing nothing otherwise. Each successful write raises the version by one, and a
     * structural write also raises e, which getEntryCount reports. Example: expecting 7 against
     * version 7 stores the value and leaves 8; a second call still expecting 7 then fails.
     */
    public static final boolean compareAndSetVersion(o84 record, int expectedVersion, q1 value, boolean structural) {
        synchronized (lock) {
            int version = record.d;
            if (version != expectedVersion) {
                return false;
            }
            record.c = value;
            if (structural) {
                record.e++;
            }
            record.d = version + 1;
            return true;
        }
    }

    /**
     * Accepts offsets from 0 to length inclusive, so the end of the text is valid; outside that
     * range mw1.c is given a message naming original, offset and length.
     */
    public static final void checkOriginalOffset(int offset, int length, int original) {
        if ((offset >= 0 && offset <= length ? 1 : 0) == 0) {
            mw1.c(h25.n(original, offset, "OffsetMapping.originalToTransformed returned invalid mapping: ", " -> ",
                    " is not in range of transformed text [0, ").append(length).append(']').toString());
        }
    }

    /**
     * Suspends until future completes and returns its value. A future that is already done is read
     * at once without suspending; its ExecutionException is unwrapped to the cause, and a missing
     * cause becomes a v72 whose stack trace goes through StackTraceSanitizer. Otherwise a listener
     * run on xt0.INSTANCE completes the continuation, and cancelling the coroutine runs an fb
     * built from future. Every throwable leaves through sneakyThrow unchanged.
     */
    public static final Object awaitFuture(ListenableFuture future, Continuation continuation) {
        try {
            try {
                if (future.isDone()) {
                    return d2.getUninterruptibly(future);
                }
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                v72 error = new v72();
                StackTraceSanitizer.sanitizeStackTrace(error, StackTraceSanitizer.class.getName());
                throw error;
            }
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(iy2.e0(continuation), 1);
            cancellable.initCancellability();
            future.addListener(new lk1(8, future, cancellable), xt0.INSTANCE);
            cancellable.invokeOnCancellation(new fb(future, 22));
            // getResult gives the value at once if it is already available, or the coroutine
            // suspension marker otherwise.
            return cancellable.getResult();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Valid indexes run from 0 to size - 1: (3, 3) throws "index (3) is out of bound of [0, 3)".
     */
    public static final void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ')');
    }

    /**
     * ServerError keeps its code in a and HttpStatusError in b; other kinds have none.
     * isRetryableError and getErrorMessage compare the result against the quota and rate-limit
     * codes.
     */
    public static final String getErrorCode(NetworkError error) {
        if (error instanceof ServerError) {
            return ((ServerError) error).a;
        }
        if (error instanceof HttpStatusError) {
            return ((HttpStatusError) error).b;
        }
        return null;
    }

    /**
     * Same rule as checkOriginalOffset for the reverse direction, checked against the original
     * text's length.
     */
    public static final void checkTransformedOffset(int offset, int length, int transformed) {
        if ((offset >= 0 && offset <= length ? 1 : 0) == 0) {
            mw1.c(h25.n(transformed, offset, "OffsetMapping.transformedToOriginal returned invalid mapping: ", " -> ",
                    " is not in range of original text [0, ").append(length).append(']').toString());
        }
    }

    /**
     * The bracket and parenthesis mark a half-open range: (5, 5) reads "Random range is empty: [5,
     * 5)."
     */
    public static final String randomRangeError(Number from, Number until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * When the coroutine context has no element under lm1.d, block is handed to the object u15.z
     * gets from the context; otherwise the result comes from that element's F().
     */
    public static final Object withInfiniteAnimationFrameNanos(Function1 block, Continuation continuation) {
        xv1 dispatcher = (xv1) continuation.getContext().get(lm1.d);
        if (dispatcher == null) {
            return u15.z(continuation.getContext()).b(block, continuation);
        }
        new rn0(block, null, 2);
        return dispatcher.F();
    }

    /**
     * Links each measurable to the widget in state whose key equals its layout id's toString, also
     * storing it on the widget's g0 container when one is present. A measurable without a layout
     * id is looked up under the text of a new kp4(26), and nothing is linked when state.b finds no
     * widget.
     */
    public static final void bindMeasurablesToWidgets(g84 state, List measurables) {
        int size = measurables.size();
        for (int index = 0; index < size; index++) {
            tl2 measurable = (tl2) measurables.get(index);
            Object layoutId = ql2.D(measurable);
            if (layoutId == null) {
                measurable.A();
                layoutId = new kp4(26);
            }
            dh0 widget = state.b(layoutId.toString());
            if (widget != null) {
                widget.f0 = measurable;
                kh0 container = widget.g0;
                if (container != null) {
                    container.c0 = measurable;
                }
            }
            measurable.A();
        }
    }

    /**
     * Writes the bundled baseline profile to /data/misc/profiles/cur/0/<package>/primary.prof.
     * Unless forceWrite is set, a stamp holding the package's lastUpdateTime skips the work with
     * code 2.
     */
    public static void installProfile(Context context, Executor executor, xd3 callback, boolean forceWrite) {
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        AssetManager assets = applicationContext.getAssets();
        String apkName = new File(applicationInfo.sourceDir).getName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without the package info there is no lastUpdateTime to compare or stamp, so the
            // install ends with code 7 before touching any file.
            callback.c(7, e);
            be3.c(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // Unless forced, the stamp from an earlier success is compared with the current
        // lastUpdateTime; a missing or unreadable stamp counts as not written.
        if (!forceWrite) {
            File stampFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean alreadyWritten = false;
            if (stampFile.exists()) {
                try (DataInputStream stream = new DataInputStream(new FileInputStream(stampFile))) {
                    alreadyWritten = stream.readLong() == packageInfo.lastUpdateTime;
                } catch (IOException e) {
                    alreadyWritten = false;
                }
                if (alreadyWritten) {
                    callback.c(2, null);
                }
            }
            if (alreadyWritten) {
                Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                be3.c(context, false);
                return;
            }
        }
        Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
        byte[] magic = lj5.c;
        File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        bt0 writer = new bt0(assets, executor, callback, apkName, profileFile);
        byte[] desiredVersion = (byte[]) writer.d;
        boolean written = false;
        install: {
            // A null d on the writer ends the install with code 3 and the SDK level.
            if (desiredVersion == null) {
                writer.f(3, Build.VERSION.SDK_INT);
                break install;
            }
            // The profile file must already exist and be writable, or be created here; each
            // failing path reports code 4 and nothing is written.
            if (profileFile.exists()) {
                if (!profileFile.canWrite()) {
                    writer.f(4, null);
                    break install;
                }
            } else {
                try {
                    if (!profileFile.createNewFile()) {
                        writer.f(4, null);
                        break install;
                    }
                } catch (IOException e) {
                    writer.f(4, null);
                    break install;
                }
            }
            writer.a = true;
            FileInputStream profileStream;
            try {
                // baseline.prof is read from assets: a missing asset reports 6, other read errors
                // 7, and the install goes on with no profile.
                profileStream = writer.e(assets, "dexopt/baseline.prof");
            } catch (FileNotFoundException e) {
                callback.c(6, e);
                profileStream = null;
            } catch (IOException e) {
                callback.c(7, e);
                profileStream = null;
            }
            if (profileStream != null) {
                et0[] readProfile = null;
                try {
                    // The first four bytes must match lj5.c or the stream is rejected with code 8;
                    // the next four bytes are read as the file's version and passed to lj5.R along
                    // with writer.g.
                    if (!Arrays.equals(magic, xn4.l0(profileStream, 4))) {
                        throw new IllegalStateException("Invalid magic");
                    }
                    readProfile = lj5.R(profileStream, xn4.l0(profileStream, 4), (String) writer.g);
                } catch (IOException e) {
                    callback.c(7, e);
                } catch (IllegalStateException e) {
                    callback.c(8, e);
                } finally {
                    try {
                        profileStream.close();
                    } catch (IOException e) {
                        callback.c(7, e);
                    }
                }
                // A failed read or parse leaves null here, which skips the metadata and transcode
                // steps below.
                writer.h = readProfile;
            }
            et0[] profile = (et0[]) writer.h;
            if (profile != null) {
                int sdk = Build.VERSION.SDK_INT;
                // The metadata asset baseline.profm is merged only on SDK 24, 25 and 31 or higher.
                // Its own four-byte header must match lj5.d; a missing asset reports 9, a bad
                // header clears the profile and reports 8, and other errors report 7.
                if (sdk >= 31 || sdk == 24 || sdk == 25) {
                    bt0 withMetadata;
                    try (FileInputStream metadataStream = writer.e(assets, "dexopt/baseline.profm")) {
                        if (metadataStream != null) {
                            if (!Arrays.equals(lj5.d, xn4.l0(metadataStream, 4))) {
                                throw new IllegalStateException("Invalid magic");
                            }
                            writer.h = lj5.O(metadataStream, xn4.l0(metadataStream, 4), desiredVersion, profile);
                            withMetadata = writer;
                        } else {
                            withMetadata = null;
                        }
                    } catch (FileNotFoundException e) {
                        callback.c(9, e);
                        withMetadata = null;
                    } catch (IOException e) {
                        callback.c(7, e);
                        withMetadata = null;
                    } catch (IllegalStateException e) {
                        writer.h = null;
                        callback.c(8, e);
                        withMetadata = null;
                    }
                    if (withMetadata != null) {
                        writer = withMetadata;
                    }
                }
            }
            xd3 diagnostics = (xd3) writer.c;
            et0[] transcodeProfile = (et0[]) writer.h;
            byte[] transcodeVersion = (byte[]) writer.d;
            // The transcoded bytes are the magic, the desired version, then what lj5.h0 writes;
            // when lj5.h0 returns false, code 5 is reported and no bytes are kept. writer.h is
            // cleared afterwards either way.
            if (transcodeProfile != null && transcodeVersion != null) {
                if (!writer.a) {
                    wz.k("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                    return;
                }
                try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                    output.write(magic);
                    output.write(transcodeVersion);
                    if (!lj5.h0(output, transcodeVersion, transcodeProfile)) {
                        diagnostics.c(5, null);
                        writer.h = null;
                    } else {
                        writer.e = output.toByteArray();
                    }
                } catch (IOException e) {
                    diagnostics.c(7, e);
                } catch (IllegalStateException e) {
                    diagnostics.c(8, e);
                }
                writer.h = null;
            }
            byte[] transcoded = (byte[]) writer.e;
            if (transcoded != null) {
                if (!writer.a) {
                    wz.k("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                    return;
                }
                try {
                    // The write happens only under an exclusive tryLock on the profile file; a
                    // null or invalid lock fails through the IOException path with code 7. Bytes
                    // are copied in 512-byte chunks and code 1 is reported once all are written.
                    try (InputStream input = new ByteArrayInputStream(transcoded);
                            FileOutputStream output = new FileOutputStream((File) writer.f);
                            FileChannel channel = output.getChannel();
                            FileLock fileLock = channel.tryLock()) {
                        if (fileLock == null || !fileLock.isValid()) {
                            throw new IOException("Unable to acquire a lock on the underlying file channel.");
                        }
                        byte[] buffer = new byte[512];
                        while (true) {
                            int read = input.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                        writer.f(1, null);
                    }
                    written = true;
                } catch (FileNotFoundException e) {
                    writer.f(6, e);
                } catch (IOException e) {
                    writer.f(7, e);
                } finally {
                    // The buffered bytes and profile are dropped whether or not the write worked.
                    writer.e = null;
                    writer.h = null;
                }
            }
        }
        // Only a completed write updates the stamp, so a failed attempt does not cause the next
        // unforced call to be skipped. be3.c receives true only for a forced write that succeeded.
        if (written) {
            writeProfileTimestamp(packageInfo, filesDir);
        }
        be3.c(context, written && forceWrite);
    }

    /**
     * Rebuilds a reflect type from its parts into nn1, on1 and pn1 objects; a non-array Class and
     * any other kind come back as they are. Array classes are unwrapped level by level, so
     * String[][] becomes nn1 of nn1 of String. Owners, arguments and bounds are passed on as they
     * are, not canonicalized in turn.
     */
    public static Type canonicalizeType(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isArray()) {
                return new nn1(canonicalizeType(cls.getComponentType()));
            }
            return cls;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return new on1(parameterizedType.getOwnerType(), (Class) parameterizedType.getRawType(), parameterizedType.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            return new nn1(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            return new pn1(wildcardType.getUpperBounds(), wildcardType.getLowerBounds());
        }
        return type;
    }

    /**
     * Names which side was null: a null key gives "null key in entry: null=v", a null value gives
     * "null value in entry: k=null", and a null key is reported first even when the value is also
     * null.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Zero is allowed; -1 with name "size" gives "size cannot be negative but was: -1".
     */
    public static void checkNonNegative(int value, String name) {
        if (value >= 0) {
            return;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }

    /**
     * Only primitive Class objects such as int.class are reported, through zb.i; int[].class,
     * wrapper classes and generic types pass.
     */
    public static void checkNotPrimitive(Type type) {
        if ((type instanceof Class) && ((Class) type).isPrimitive()) {
            zb.i("Primitive type is not allowed");
        }
    }

    /**
     * The returned object is a kotlin Result failure holding exception, which rethrowIfFailed
     * turns back into a throw.
     */
    public static final Object wrapError(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * A plain file is deleted and reported as success whatever delete returns. For a directory, a
     * null listFiles gives false; otherwise each child is handled in turn, and one failure makes
     * the result false without stopping the remaining children.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            file.delete();
            return true;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return false;
        }
        boolean success = true;
        for (File child : listFiles) {
            if (!deleteRecursively(child) || !success) {
                success = false;
            }
        }
        return success;
    }

    /**
     * Draws a circle line of diameter 17 units centred at (8.5, 8.5) and two bars with corner
     * radius 1 unit. The circle's radius is (17 - 1.7) / 2 = 7.65, so a 1.7-wide line centred on
     * it reaches 8.5 from the centre and stays within the 17-unit box. The upright bar spans x 7.6
     * to 9.3 and y 3.6 to 9.0; the level bar spans x 8.2 to 12.6 and y 8.1 to 9.8, so both start
     * near the centre.
     */
    public static final void drawClockIcon(wx0 scope, long color, at2 metrics) {
        float unit = metrics.a;
        float diameter = 17.0F * unit;
        float strokeWidth = 1.7F * unit;
        float center = diameter / 2.0F;
        wx0.u0(scope, color, (diameter - strokeWidth) / 2.0F,
                (long) Float.floatToRawIntBits(center) << 32 | Float.floatToRawIntBits(center) & 0xffffffffL, 0.0F,
                new v94(strokeWidth, 0.0F, 0, 0, null, 30), 104);
        float radius = 1.0F * unit;
        long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        long firstTopLeft = (long) Float.floatToRawIntBits(7.6F * unit) << 32
                | Float.floatToRawIntBits(3.6F * unit) & 0xffffffffL;
        float barWidth = 1.7F * unit;
        wx0.r0(scope, color, firstTopLeft,
                (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(5.4F * unit) & 0xffffffffL,
                cornerRadius, null, 240);
        wx0.r0(scope, color,
                (long) Float.floatToRawIntBits(8.2F * unit) << 32 | Float.floatToRawIntBits(8.1F * unit) & 0xffffffffL,
                (long) Float.floatToRawIntBits(4.4F * unit) << 32 | Float.floatToRawIntBits(barWidth) & 0xffffffffL,
                cornerRadius, null, 240);
    }

    public abstract int measureLayout(int size, int extent, LayoutFlow layoutDirection, ViewportLayout placeable, int baseline);

    /**
     * The base version returns null for every placeable; subclasses can override it.
     */
    public Integer getBaselineOffset(ViewportLayout placeable) {
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown itself is thrown with no wrapping; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
