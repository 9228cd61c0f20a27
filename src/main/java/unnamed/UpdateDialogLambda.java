/*
 * Composable lambda body for an update dialog, with one class serving three shapes chosen by
 * caseIndex. Case 0 draws a bordered, width-capped surface and nests a new instance with caseIndex
 * 1 as its content. Case 1 emits the card column: first a scrollable text column, then a row of
 * buttons. Any other index, set by the first constructor, forwards the fields to
 * Components.updateDialog. The three Object fields hold different types per case and are cast back
 * in invoke, so a constructor and its case must agree.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogLambda implements Function2 {
   /**
    * Values 0 and 1 come from the second constructor's argument and 2 is fixed by the first; the
    * default branch takes every value besides 0 and 1.
    */
   public final int caseIndex;
   public final Object source;
   public final Object content;
   public final boolean showDetails;
   public final Function0 onAction;
   public final Object state;

   /**
    * The flags argument is not stored, and caseIndex is always 2, so invoke takes the default
    * branch.
    */
   public UpdateDialogLambda(String source, boolean showDetails, Function0 onAction, UiModifier content, DialogSlot state, int flags) {
      this.caseIndex = 2;
      this.source = source;
      this.showDetails = showDetails;
      this.onAction = onAction;
      this.content = content;
      this.state = state;
   }

   /**
    * Used for cases 0 and 1: status, the storeFailed holder and onDismiss go into source, content
    * and state, which invoke casts back to exactly these types.
    */
   public UpdateDialogLambda(UpdateStatus status, Repository storeFailed, boolean showDetails, Function0 onAction, Function0 onDismiss, int caseIndex) {
      this.caseIndex = caseIndex;
      this.source = status;
      this.content = storeFailed;
      this.showDetails = showDetails;
      this.onAction = onAction;
      this.state = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Both arguments arrive as Objects through Function2 and are cast per case; a mismatched
      // type throws ClassCastException.
      switch (this.caseIndex) {
         case 0: {
            UpdateStatus status = (UpdateStatus)this.source;
            Repository storeFailed = (Repository)this.content;
            Function0 onDismiss = (Function0)this.state;
            ComposerInstance composer = (ComposerInstance)composerArg;
            int changed = (Integer)changedArg;
            // The low two bits of changed feed shouldExecute; when it returns false the body is
            // passed over with skipToGroupEnd.
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               long surfaceColor = AppColors.dialogBackground;
               ShapeSpec shape = AppShapes.dialog;
               BorderSpec border = Borders.stroke(1.0F, AppColors.dialogBorder);
               // Starting from the empty modifier, this adds symmetric padding of 20 and 0, a
               // width range of 0 to 400, then full width. The nested case-1 instance gets the
               // same status, holder, flag and callbacks and is wrapped by rememberLambda under a
               // fixed key.
               Surfaces.surface(SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(Paddings.paddingSymmetric(EmptyModifier.INSTANCE, 20.0F, 0.0F, 2), 0.0F, 400.0F, 1), 1.0F), shape, surfaceColor, 0L, 0.0F, border,
                     ComposableLambdas.rememberLambda(-1846305926, new UpdateDialogLambda(status, storeFailed, this.showDetails, this.onAction, onDismiss, 1), composer), composer, 12582966, 56);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            UpdateStatus status = (UpdateStatus)this.source;
            Repository storeFailed = (Repository)this.content;
            Function0 onDismiss = (Function0)this.state;
            ComposerInstance composer = (ComposerInstance)composerArg;
            int changed = (Integer)changedArg;
            if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
               EmptyModifier modifier = EmptyModifier.INSTANCE;
               // Four padding values around the card content; the column uses top arrangement and
               // horizontal centering.
               UiModifier cardPadding = Paddings.paddingEach(modifier, 18.0F, 20.0F, 18.0F, 16.0F);
               VerticalArrangement top = Arrangements.top;
               ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(top, centerHorizontally, composer, 48);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap locals = composer.currentLocalMap();
               UiModifier columnModifier = Components.materializeModifier(composer, cardPadding);
               NodeConstructor nodeConstructor = UiNodeSetters.constructor;
               // Every node here follows the same order: start the reusable node, create it while
               // inserting or reuse the existing one otherwise, then set measure policy, locals,
               // key hash, initializer and modifier before any children are emitted.
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               NodeUpdater setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
               Updaters.set(composer, setMeasurePolicy, columnPolicy);
               NodeUpdater setLocals = UiNodeSetters.setLocals;
               Updaters.set(composer, setLocals, locals);
               Integer keyHashValue = keyHash;
               NodeUpdater setKeyHash = UiNodeSetters.setCompositeKeyHash;
               Updaters.setKeyHash(composer, keyHashValue, setKeyHash);
               NodeInitializer onDeactivated = UiNodeSetters.onDeactivated;
               Updaters.init(composer, onDeactivated);
               NodeUpdater setModifier = UiNodeSetters.setModifier;
               Updaters.set(composer, setModifier, columnModifier);

               // Scrollable column with the texts
               UiModifier scrollModifier = Scrolling.verticalScroll(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 420.0F, 1), Scrolling.rememberScrollState(composer), true);
               ColumnMeasurePolicy scrollPolicy = ColumnLayouts.measurePolicy(top, centerHorizontally, composer, 48);
               int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap scrollLocals = composer.currentLocalMap();
               UiModifier scrollNodeModifier = Components.materializeModifier(composer, scrollModifier);
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               Updaters.set(composer, setMeasurePolicy, scrollPolicy);
               Updaters.set(composer, setLocals, scrollLocals);
               NodeHelpers.setKeyHashAndInit(scrollKeyHash, composer, setKeyHash, composer, onDeactivated);
               Updaters.set(composer, setModifier, scrollNodeModifier);
               boolean required = status.required;
               UpdateInfo info = status.info;
               // Only the title depends on required; the body and version lines follow either way.
               String title = required ? "Update required" : "Update available";
               long titleColor = AppColors.titleText;
               TextStyleSpec titleStyle = AppTypography.titleStyle;
               Texts.text(title, null, titleColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 12582912,
                     130042);
               String message = StringUtils.trim(info.message).toString();
               // A message that is empty after trimming falls back to the fixed store text, so a
               // blank or whitespace-only message never shows as an empty line.
               String body = message.length() == 0 ? "A newer version of Quillo is ready on the Play Store." : message;
               long bodyColor = AppColors.bodyText;
               TextStyleSpec bodyStyle = AppTypography.bodyStyle;
               Texts.text(body, Paddings.paddingWithDefaults(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), bodyColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0,
                     0, null, bodyStyle, composer, 48, 12582912, 130040);
               String latestVersion = info.latestVersion;
               Locale locale = Locale.US;
               // Each side of the version line is trimmed and becomes an em dash when empty. With
               // latestVersion " 2.4 " the line reads "Version 1.0.0 → 2.4", and with "" it reads
               // "Version 1.0.0 → —".
               String current = StringUtils.trim("1.0.0").toString();
               String currentLabel = current.length() == 0 ? "\u2014" : current;
               String latest = StringUtils.trim(latestVersion).toString();
               // Locale.US keeps the formatting independent of the device locale; Arrays.copyOf to
               // length 2 yields the same two values.
               String versionLine = String.format(locale, "Version %1$s \u2192 %2$s",
                     Arrays.copyOf(new Object[]{currentLabel, latest.length() == 0 ? "\u2014" : latest}, 2));
               long versionColor = AppColors.mutedText;
               TextStyleSpec versionStyle = AppTypography.captionStyle;
               Texts.text(versionLine, Paddings.paddingWithDefaults(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), versionColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0,
                     0, null, versionStyle, composer, 48, 12582912, 130040);
               // storeFailed holds a Boolean, and true adds the error line. Each branch opens a
               // replace group with its own key so the composer can tell the two shapes apart.
               if((Boolean)storeFailed.getValue()) {
                  composer.startReplaceGroup(150668266);
                  long errorColor = AppColors.errorText;
                  TextStyleSpec errorStyle = AppTypography.errorStyle;
                  Texts.text("We couldn't open the store. Please update from Google Play.",
                        Paddings.paddingWithDefaults(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), errorColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false,
                        0, 0, null, errorStyle, composer, 54, 12582912, 130040);
               } else {
                  composer.startReplaceGroup(145737716);
               }

               // end(false) closes whichever replace group was opened, then end(true) closes the
               // scrolling column node before the row starts.
               composer.end(false);
               composer.end(true);

               // Row with the action buttons
               SpacedArrangement spacing = new SpacedArrangement(8.0F, true, new ArrangementAlignment(0));
               // Full-width row with 8 spacing between buttons and vertical centering.
               UiModifier rowModifier = Paddings.paddingWithDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
               RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(spacing, Alignments.centerVertically, composer, 6);
               int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap rowLocals = composer.currentLocalMap();
               UiModifier rowNodeModifier = Components.materializeModifier(composer, rowModifier);
               composer.startReusableNode();
               if(composer.inserting) {
                  composer.createNode(nodeConstructor);
               } else {
                  composer.useNode();
               }

               Updaters.set(composer, setMeasurePolicy, rowPolicy);
               Updaters.set(composer, setLocals, rowLocals);
               NodeHelpers.setKeyHashAndInit(rowKeyHash, composer, setKeyHash, composer, onDeactivated);
               Updaters.set(composer, setModifier, rowNodeModifier);
               // The primary button is emitted only when showDetails is true, and it calls
               // onAction. Otherwise an empty replace group with a different key takes its place,
               // and the shared end(false) closes either one.
               if(this.showDetails) {
                  composer.startReplaceGroup(-1880772038);
                  ShapeSpec buttonShape = AppShapes.button;
                  BorderSpec buttonBorder = Borders.stroke(1.0F, AppColors.primaryBorder);
                  PaddingSpec defaultPadding = ButtonDefaultsHolder.contentPadding;
                  ButtonColorSet buttonColors = ButtonDefaultsHolder.buttonColors(AppColors.primaryContainer, bodyColor, composer, 12);
                  PaddingSpec buttonPadding = Paddings.symmetricValues(0.0F, 12.0F, 1);
                  if(!(1.0F > 0.0)) {
                     Checks.illegalArgument("invalid weight; must be greater than zero");
                  }
                  // Weight 1 with a minimum height of 50; the dismiss button below is built the
                  // same way.
                  UiModifier buttonModifier = SizeModifiers.heightIn(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 50.0F, 0.0F,
                        2);
                  ComposableContent primaryLabel = UpdateDialogSingletons.primaryButtonContent;
                  Components.button(this.onAction, buttonModifier, false, buttonShape, buttonColors, buttonBorder, buttonPadding, primaryLabel, composer, 817892352, 292);
               } else {
                  composer.startReplaceGroup(-1886421726);
               }

               composer.end(false);
               ShapeSpec dismissShape = AppShapes.button;
               PaddingSpec dismissDefaultPadding = ButtonDefaultsHolder.contentPadding;
               ButtonColorSet dismissColors = ButtonDefaultsHolder.outlinedColors(AppColors.secondaryContainer, AppColors.secondaryContent, composer, 12);
               PaddingSpec dismissPadding = Paddings.symmetricValues(0.0F, 12.0F, 1);
               if(!(1.0F > 0.0)) {
                  Checks.illegalArgument("invalid weight; must be greater than zero");
               }
               UiModifier dismissModifier = SizeModifiers.heightIn(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 50.0F, 0.0F, 2);
               // The non-short-circuit | makes both changed calls run every time. The click lambda
               // is rebuilt only when storeFailed or onDismiss changed or nothing was remembered
               // yet (EMPTY); otherwise the remembered one is reused.
               boolean invalid = composer.changed(storeFailed) | composer.changed(onDismiss);
               Object onDismissClick = composer.rememberedValue();
               if(invalid || onDismissClick == ComposerSentinel.EMPTY) {
                  onDismissClick = new CallbackLambda(13, onDismiss, storeFailed);
                  composer.updateRememberedValue(onDismissClick);
               }
               // The dismiss button is emitted whatever showDetails is.
               Components.outlinedButton((Function0)onDismissClick, dismissModifier, false, dismissShape, dismissColors, null, null, dismissPadding, UpdateDialogSingletons.secondaryButtonContent, composer, 817892352, 356);
               // Closes the row node, then the outer card column.
               composer.end(true);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            // Here source, content and state hold the first constructor's String, UiModifier and
            // DialogSlot. composerArg is cast to Composer rather than ComposerInstance, and
            // changedArg is ignored because the flags are recomputed from 1.
            String source = (String)this.source;
            UiModifier modifier = (UiModifier)this.content;
            DialogSlot slot = (DialogSlot)this.state;
            Composer composer = (Composer)composerArg;
            int flags = ChangedFlags.update(1);
            Components.updateDialog(source, this.showDetails, this.onAction, modifier, slot, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
