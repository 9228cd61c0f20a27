/*
 * Extends an insertion-ordered hash map with a mutability flag and with content-based handling of
 * byte-array keys and values. clear, put, putAll and remove each call ensureMutable before
 * changing anything, and put and putAll reject null keys and values. EMPTY is a shared instance
 * whose flag is switched off once in the static block; mutableCopy hands out a separate map with
 * the flag on. equals and hashCode compare byte arrays by their bytes rather than by identity.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutabilityAwareMap extends LinkedHashMap {
   public static final MutabilityAwareMap EMPTY;
   /**
    * Stays false for maps built with the copying constructor, so such a map refuses changes until
    * the flag is set; only the no-argument constructor sets it to true.
    */
   public boolean mutable;

   public MutabilityAwareMap() {
      this.mutable = true;
   }

   public MutabilityAwareMap(Map map) {
      super(map);
   }

   public final void ensureMutable() {
      if (!this.mutable) {
         ImmutableGuard.reject();
      }
   }

   public final MutabilityAwareMap mutableCopy() {
      // An empty source yields a plain new map instead of a copy; in both cases, adding or
      // removing entries in the result never changes this map or EMPTY.
      if (this.isEmpty()) {
         return new MutabilityAwareMap();
      }
      MutabilityAwareMap copy = new MutabilityAwareMap(this);
      copy.mutable = true;
      return copy;
   }

   @Override
   public final void clear() {
      this.ensureMutable();
      super.clear();
   }

   @Override
   public final Set entrySet() {
      // An empty map answers with the shared empty set, so iterating it never touches the parent's
      // entry set.
      return this.isEmpty() ? (Set)Collections.emptySet() : super.entrySet();
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Map)) {
         return false;
      } else if (this == other) {
         return true;
      } else {
         Map map = (Map)other;
         // Equal sizes, plus every key of this map found in the other with an equal value, means
         // equal; byte-array values on both sides are compared element by element.
         if (this.size() != map.size()) {
            return false;
         }

         Iterator iterator = this.entrySet().iterator();
         Object value;
         Object otherValue;
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            if (!map.containsKey(entry.getKey())) {
               return false;
            }

            value = entry.getValue();
            otherValue = map.get(entry.getKey());
         } while (value instanceof byte[] && otherValue instanceof byte[]
               ? Arrays.equals((byte[])value, (byte[])otherValue)
               : value.equals(otherValue));

         return false;
      }
   }

   // Byte arrays are hashed by content, so equal payloads hash alike.
   @Override
   public final int hashCode() {
      int result = 0;
      Iterator iterator = this.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Object key = entry.getKey();
         int keyHash;
         if (key instanceof byte[]) {
            byte[] keyBytes = (byte[])key;
            int length = keyBytes.length;
            Charset charset = Encodings.CHARSET;
            // The hash starts at the array length and folds in each byte times 31: bytes {1, 2}
            // give 2*31+1 = 63, then 63*31+2 = 1955; a result of zero becomes 1.
            keyHash = length;

            for (int index = 0; index < length; ++index) {
               keyHash = keyHash * 31 + keyBytes[index];
            }

            if (keyHash == 0) {
               keyHash = 1;
            }
         } else {
            keyHash = key.hashCode();
         }

         Object value = entry.getValue();
         int valueHash = 1;
         if (value instanceof byte[]) {
            byte[] valueBytes = (byte[])value;
            int length = valueBytes.length;
            Charset charset = Encodings.CHARSET;
            int hash = length;

            for (int index = 0; index < length; ++index) {
               hash = hash * 31 + valueBytes[index];
            }

            if (hash != 0) {
               valueHash = hash;
            }
         } else {
            valueHash = value.hashCode();
         }

         // XOR per entry and a sum over entries make the result independent of insertion order,
         // matching equals.
         result += keyHash ^ valueHash;
      }

      return result;
   }

   // Null keys and values are rejected.
   @Override
   public final Object put(Object key, Object value) {
      this.ensureMutable();
      Charset charset = Encodings.CHARSET;
      // These calls throw before super.put runs, so the map is unchanged when either argument is
      // null.
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map map) {
      this.ensureMutable();
      Iterator iterator = map.keySet().iterator();

      // Every entry is checked before any is inserted, so a null key or value anywhere leaves this
      // map unchanged.
      while (iterator.hasNext()) {
         Object key = iterator.next();
         Charset charset = Encodings.CHARSET;
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   @Override
   public final Object remove(Object key) {
      this.ensureMutable();
      return super.remove(key);
   }

   static {
      MutabilityAwareMap empty = new MutabilityAwareMap();
      EMPTY = empty;
      empty.mutable = false;
   }
}
