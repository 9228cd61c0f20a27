/*
 * A "couple" photo option: an id, an optional partner photo and an extra string, with value-based
 * equality, hashing and a readable text form. partnerPhoto is the only field treated as nullable,
 * while optionId and extra are dereferenced directly in equals and hashCode.
 */
package unnamed;

public final class CoupleOption implements PhotoOption {
   public final String optionId;
   public final PartnerPhoto partnerPhoto;
   public final String extra;

   public CoupleOption(String optionId, PartnerPhoto partnerPhoto, String extra) {
      this.optionId = optionId;
      this.partnerPhoto = partnerPhoto;
      this.extra = extra;
   }

   @Override
   public String getExtra() {
      return this.extra;
   }

   @Override
   public String getType() {
      return "couple";
   }

   // each set bit in mask keeps the matching field of option instead of the given value
   public static CoupleOption copy(CoupleOption option, String optionId, PartnerPhoto partnerPhoto, String extra, int mask) {
      // With mask 5 (bits 1 and 4), optionId and extra come from option and partnerPhoto comes
      // from the argument.
      String newOptionId = (mask & 1) != 0 ? option.optionId : optionId;
      PartnerPhoto newPartnerPhoto = (mask & 2) != 0 ? option.partnerPhoto : partnerPhoto;
      String newExtra = (mask & 4) != 0 ? option.extra : extra;
      return new CoupleOption(newOptionId, newPartnerPhoto, newExtra);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CoupleOption)) {
         return false;
      } else {
         CoupleOption option = (CoupleOption)other;
         // optionId and extra must be non-null because equals is called on them; partnerPhoto goes
         // through ObjectUtils.areEqual instead.
         if (!this.optionId.equals(option.optionId)) {
            return false;
         } else if (!ObjectUtils.areEqual(this.partnerPhoto, option.partnerPhoto)) {
            return false;
         } else {
            return this.extra.equals(option.extra);
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = this.optionId.hashCode();
      PartnerPhoto photo = this.partnerPhoto;
      int photoHash;
      // A null photo hashes to 0, so two options that differ only in having no photo hash alike.
      if (photo == null) {
         photoHash = 0;
      } else {
         photoHash = photo.hashCode();
      }

      int extraHash = this.extra.hashCode();
      // For example, hashes 1, 0 and 2 give (1*31+0)*31+2 = 963.
      return (idHash * 31 + photoHash) * 31 + extraHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Couple(optionId=");
      builder.append(this.optionId).append(", partnerPhoto=").append(this.partnerPhoto).append(", extra=");
      // The builder, extra and ")" go to StringUtils2.finishWith, whose result is the returned
      // text.
      return StringUtils2.finishWith(this.extra, ")", builder);
   }
}
