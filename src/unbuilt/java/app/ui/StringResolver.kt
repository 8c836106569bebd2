/*
 * Holds static helpers for reading sized fields from a Parcel, filling text styles with defaults,
 * packing floats and rounding rects, alongside several composables driven directly through the
 * Composer. The parcel helpers share one header format. readHeaderSize takes a field size from the
 * header or from the next int in the parcel, and readNullableLong and skipField build on it, so
 * the header must be read before the field body. Each composable opens a restart group and builds
 * a dirty mask from its changed argument to decide whether to skip. It remembers callbacks in
 * replace groups and, on exit, registers a restart block that calls it again with the same
 * arguments. DrawerScreen feeds lifecycle state and view models into launched effects, while the
 * other composables emit a column, a box or an alert dialog.
 */
package app.ui

import android.os.Parcel
import androidx.compose.foundation.layout.FillElement
import auth.DrawerScreenRestart
import app.auth.LoginViewModel
import auth.NoOpAction
import buttons.PrimaryButtons
import composable.ComposableLambdaKt
import core.UnitValue
import core.UnmatchedBranchException
import coroutines.EmptyContext
import app.resources.AuthStringIds
import app.graphics.DefaultValues
import flow.FlowWrapper
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.ParagraphStyleRef
import functions.ComposeFunction2
import functions.ValueCallback
import functions.VoidCallback
import geometry.Rect
import graphics.ColorKt
import graphics.Colors
import graphics.Shadow
import helpers.ComposerHelpersKt
import fennodex.home.ActionCollectorLauncher
import fennodex.home.AuthScreenContent
import fennodex.home.AuthScreenLambda
import fennodex.home.ComposeLambdaDispatch
import home.DialogRestart
import fennodex.home.EventCollectorLauncher
import fennodex.home.FennoDexViewModel
import home.GstinMessageRestart
import fennodex.home.IndexedAction
import home.LifecycleStateEffect
import fennodex.home.SearchIcons
import icons.MaterialIcons
import layout.Alignment
import layout.BoxMeasure
import layout.BoxSpacer
import layout.ColumnMeasure
import layout.Insets
import locale.LocaleList
import locale.LocalePlatform
import material.ButtonContentKt
import material.ProgressIndicators
import material.TextFieldKt
import node.NodeSetters
import platform.CompositionLocals
import resources.StringResourceId
import resources.StringResourcesKt
import runtime.Applier
import runtime.ComposeEffects
import runtime.Composer
import runtime.ComposerKt
import runtime.State
import style.BaselineShift
import style.HyphensValues
import style.LineBreaks
import style.TextAligns
import style.TextDecoration
import style.TextDirections
import style.TextGeometricTransform
import style.TextIndent
import style.TextMotion
import style.UnspecifiedForeground
import text.ParagraphStyle
import text.ParagraphStyleDefaults
import text.SpanStyle
import text.SpanStyleDefaults
import text.TextStyle
import theme.TextUnitKt
import ui.Alignments
import ui.ComposedModifierKt
import ui.Modifier
import ui.ModifierCompanion
import unit.IntRect
import unit.LayoutDirection
import unit.TextUnits

/**
 * Wraps a single Int; all behaviour lives in the companion's JvmStatic functions, which need no
 * instance.
 */
class StringResolver(@JvmField val value: Int) {

    companion object {

        /**
         * Reads an optional long from a sized field. A header size of 0 means the value is absent
         * and yields null without reading any body bytes. Otherwise the size and the expected
         * width 8 go to ensureFieldSize before readLong consumes eight bytes. The header must
         * belong to the field at the current position, because readHeaderSize may itself read the
         * next int.
         */
        @JvmStatic
        fun readNullableLong(header: Int, reply: Parcel): Long? {
            val size = readHeaderSize(header, reply)
            if (size == 0) {
                return null
            }
            ensureFieldSize(reply, size, 8)
            return reply.readLong()
        }

        /**
         * Drawer composable that skips when every argument is unchanged. Otherwise it subscribes
         * to lifecycle state, starts three launched effects tied to the two view models and
         * renders the themed content with all five callbacks. Both view models may be null; they
         * are passed on as they are.
         */
        @JvmStatic
        fun DrawerScreen(
            onMenuClick: VoidCallback,
            enableSpeechToText: ValueCallback,
            onTermsAndConditionClick: VoidCallback,
            onGoogleLoginClick: VoidCallback,
            onGetVyapar: VoidCallback,
            viewModel: FennoDexViewModel?,
            loginViewModel: LoginViewModel?,
            composer: Composer,
            changed: Int
        ) {
            // This restart group is closed by endRestartGroup below on both the skip path and the
            // compose path, so the returned scope can be given its restart block.
            composer.startRestartGroup(1146217274)
            // Each parameter takes its own bits of the changed mask
            var dirty: Int
            if ((changed and 6) == 0) {
                // Slots start at bit 1, three bits each, in argument order. When the caller left a
                // slot at zero, the composer is asked and writes 2 into the slot for an unchanged
                // instance or 4 for a changed one. onMenuClick uses bits 1 to 2,
                // enableSpeechToText writes 16 or 32, and so on up to loginViewModel with 524288
                // or 1048576.
                dirty = (if (composer.changedInstance(onMenuClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(enableSpeechToText)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTermsAndConditionClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onGoogleLoginClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onGetVyapar)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 131072 else 65536)
            }
            // Mask 0x92493 keeps bit 0 and the low bit of each of the seven slots; it equals
            // 599186 only when every slot holds its unchanged value and bit 0 is clear. Example:
            // if only viewModel differs, its slot holds 131072 instead of 65536, bit 16 is
            // missing, the test fails and the body runs. The loginViewModel slot is folded in
            // inline here and is never stored into dirty.
            if ((((if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(loginViewModel)) 1048576 else 524288) else dirty) and 0x92493) == 599186) && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // When bit 0 of changed is set and the defaults are still valid, the defaults
                // section is skipped; no default expressions sit between startDefaults and
                // endDefaults here.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // The flow comes from the value provided by the lifecycleOwner composition local.
                // Its current value seeds collectAsState, so the first composition already has a
                // state before any emission arrives.
                val lifecycleStateFlow = (composer.consume(CompositionLocals.lifecycleOwner) as androidx.lifecycle.t_2).C().i
                val stateSource = FlowWrapper(lifecycleStateFlow)
                val emptyContext = EmptyContext.INSTANCE
                val lifecycleState = ComposeEffects.collectAsState(stateSource, lifecycleStateFlow.value, emptyContext, composer, 0, 0)
                val currentLifecycleState = lifecycleState.value as androidx.lifecycle.o_2
                // The lifecycle block is rebuilt when the lifecycleState object or the viewModel
                // instance changes, or on first composition while the slot still holds EMPTY;
                // otherwise the remembered block is reused.
                composer.startReplaceGroup(1162952065)
                val lifecycleKeysChanged = composer.changed(lifecycleState) or composer.changedInstance(viewModel)
                var lifecycleEffect = composer.rememberedValue()
                val empty = ComposerKt.EMPTY
                if (lifecycleKeysChanged || lifecycleEffect === empty) {
                    lifecycleEffect = LifecycleStateEffect(viewModel, lifecycleState, null)
                    composer.updateRememberedValue(lifecycleEffect)
                }
                val lifecycleBlock = lifecycleEffect as ComposeFunction2
                composer.end(false)
                // Keyed on the current lifecycle state value, so each new value collected from the
                // flow gives this effect a new key.
                ComposeEffects.launchedEffect(composer, lifecycleBlock, currentLifecycleState)
                // The same unit key is passed on every recomposition to the next two effects, so
                // their keys never change.
                val unit = UnitValue.INSTANCE
                composer.startReplaceGroup(1162963893)
                // Both view model instances are keys, so a new event block is remembered whenever
                // either one is swapped. The action block below follows the same rule in its own
                // replace group.
                val eventKeysChanged = composer.changedInstance(loginViewModel) or composer.changedInstance(viewModel)
                var eventEffect = composer.rememberedValue()
                if (eventKeysChanged || eventEffect === empty) {
                    eventEffect = EventCollectorLauncher(loginViewModel, viewModel, null)
                    composer.updateRememberedValue(eventEffect)
                }
                val eventBlock = eventEffect as ComposeFunction2
                composer.end(false)
                ComposeEffects.launchedEffect(composer, eventBlock, unit)
                composer.startReplaceGroup(1162983821)
                val actionKeysChanged = composer.changedInstance(loginViewModel) or composer.changedInstance(viewModel)
                var actionEffect = composer.rememberedValue()
                if (actionKeysChanged || actionEffect === empty) {
                    actionEffect = ActionCollectorLauncher(loginViewModel, viewModel, null)
                    composer.updateRememberedValue(actionEffect)
                }
                val actionBlock = actionEffect as ComposeFunction2
                composer.end(false)
                ComposeEffects.launchedEffect(composer, actionBlock, unit)
                // The content is a remembered composable lambda with a fixed key that captures
                // both view models and all five callbacks; 6 is the changed mask handed to
                // appTheme.
                TextUnitKt.appTheme(
                    ComposableLambdaKt.rememberLambda(
                        -1520105889,
                        AuthScreenContent(viewModel, loginViewModel, onMenuClick, onGoogleLoginClick, onTermsAndConditionClick, enableSpeechToText, onGetVyapar),
                        composer
                    ),
                    composer,
                    6
                )
            }
            // A null scope leaves nothing to attach. Otherwise the restart block captures the
            // original changed mask rather than dirty, so a restart repeats the comparisons above.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DrawerScreenRestart(onMenuClick, enableSpeechToText, onTermsAndConditionClick, onGoogleLoginClick, onGetVyapar, viewModel, loginViewModel, changed)
            }
        }

        // The field size sits in the header's upper 16 bits; when they are all set,
        // the size follows in the parcel as a separate int
        @JvmStatic
        fun readHeaderSize(h: Int, p: Parcel): Int {
            // Example: header 0x00080003 has upper half 0x0008, so the size is 8 and the parcel is
            // not read. Header 0xFFFF0003 has all sixteen upper bits set, so the size is the next
            // int read from the parcel, which moves its position on by four bytes.
            return if (h and -0x10000 != -0x10000) {
                // shr is arithmetic, so the 0xFFFF mask drops the copied sign bits. Example:
                // 0x80000001 shifted gives 0xFFFF8000, and the mask leaves 32768.
                h shr 16 and 0xFFFF
            } else {
                p.readInt()
            }
        }

        /**
         * Emits a centred column holding, between spacers, an image, a fixed message line in
         * errorColor and a retry button. Only onRetry is compared when deciding whether to skip.
         */
        @JvmStatic
        fun GstinInvalidMessage(
            modifier: Modifier?,
            onRetry: VoidCallback,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-458817012)
            // OR-ing 6 fills the modifier slot (bits 1 and 2) regardless of the caller, so the
            // modifier never blocks skipping; the onRetry slot gets 16 when unchanged and 32 when
            // changed.
            val dirtyBase = changed or 6
            val dirty = if ((changed and 0x30) == 0) dirtyBase or (if (composer.changedInstance(onRetry)) 32 else 16) else dirtyBase
            val resultModifier: Modifier?
            if ((dirty and 0x13) == 18 && composer.canSkip()) {
                composer.skipToGroupEnd()
                // On the skip path the caller's modifier is kept, so the restart block forwards it
                // unchanged.
                resultModifier = modifier
            } else {
                val companion = ModifierCompanion.INSTANCE
                val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val horizontal = Alignments.centerHorizontally
                val arrangement = Alignment.top
                // The column's measure policy uses centerHorizontally; 48 is the changed mask
                // passed with it.
                val measurePolicy = ColumnMeasure.columnMeasurePolicy(horizontal, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifierKt.materialize(composer, fillWidth)
                val factory = NodeSetters.constructor
                // A composer whose applier is not an Applier cannot host layout nodes; this branch
                // ends in an exception before any node is started.
                if (composer.applier !is Applier) {
                    ComposeEffects.invalidApplier()
                    throw NullPointerException()
                }
                // Emits the column's layout node
                composer.startReusableNode()
                // On first insertion a node is created from the factory; on later passes the
                // existing node is reused and updated by the setters below.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.updateNode(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                ComposeEffects.updateNode(composer, NodeSetters.setCompositionLocalMap, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only when the node is new or the remembered hash differs
                // from compoundKeyHash, so an unchanged hash is not rewritten on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpersKt.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeEffects.updateNode(composer, NodeSetters.setModifier, materialized)
                BoxSpacer.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, 32f))
                MaterialIcons.image(
                    StringResourcesKt.painterResource(AuthStringIds.errorImage.value as StringResourceId, composer),
                    "", null, null, null, 0.0f, null, composer, 48, 124
                )
                BoxSpacer.spacer(composer, androidx.compose.foundation.layout.c_2.d(companion, 20f))
                ColorKt.color(4294960616L)
                ColorKt.color(4294572540L)
                ColorKt.color(4292731623L)
                ColorKt.color(4293728827L)
                ColorKt.color(4294967295L)
                ColorKt.color(4294178040L)
                ColorKt.color(4278220264L)
                ColorKt.color(4294967295L)
                ColorKt.color(4294967295L)
                ColorKt.color(4282335573L)
                ColorKt.color(4293194495L)
                ColorKt.color(4294967295L)
                ColorKt.color(4287731879L)
                ColorKt.color(4287731879L)
                ColorKt.color(4294960616L)
                ColorKt.color(4293194495L)
                ColorKt.color(4294178040L)
                // errorColor is the colour given to the message text below.
                val errorColor = ColorKt.color(4282335573L)
                ColorKt.color(4285625486L)
                ColorKt.color(4285625486L)
                ColorKt.color(4288388792L)
                ColorKt.color(4291546334L)
                ColorKt.color(4278762876L)
                ColorKt.color(4291818727L)
                val defaultMode = Colors.defaultMode
                ColorKt.color(4294203762L)
                ColorKt.color(4294960616L)
                ColorKt.color(4294937088L)
                ColorKt.color(4293848820L)
                ColorKt.color(4288388792L)
                ColorKt.color(4292664555L)
                ColorKt.color(4287414772L)
                ColorKt.color(4285625486L)
                ColorKt.color(4287414772L)
                ColorKt.color(4293125103L)
                ColorKt.color(4278220264L)
                ColorKt.color(4285625486L)
                ColorKt.color(4287414772L)
                ColorKt.color(4291546334L)
                ColorKt.color(4293454056L)
                ColorKt.color(4291546334L)
                ColorKt.color(4294967295L)
                ColorKt.color(4291546334L)
                ColorKt.color(4291546334L)
                ColorKt.color(4288388792L)
                ColorKt.color(4294178040L)
                ColorKt.color(4294572537L)
                ColorKt.color(4294418207L)
                ColorKt.color(4294963676L)
                ColorKt.color(4294960616L)
                ColorKt.color(4294503388L)
                ColorKt.color(4294634431L)
                ColorKt.color(4294111986L)
                val normalWeight = FontWeight.normal
                // The message is drawn at 14 sp with normal weight in errorColor.
                TextFieldKt.text(
                    "The GSTIN entered above in invalid. ", null, errorColor, TextUnitKt.sp(14), null, normalWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 199686, 0, 131026
                )
                // The same 12f value feeds the spacer below and all four sides of the Insets
                // around the button. resultModifier becomes the companion, and the restart block
                // receives that value.
                val padding = 12f
                resultModifier = companion
                BoxSpacer.spacer(composer, androidx.compose.foundation.layout.c_2.d(resultModifier, padding))
                val paddedModifier = androidx.compose.foundation.layout.b_2.e(resultModifier, Insets(padding, padding, padding, padding))
                composer.startReplaceGroup(-2138850771)
                // Slot value 32 in bits 4 to 6 means onRetry changed. Only then, or on first
                // composition, is a new IndexedAction wrapping it remembered; otherwise the
                // earlier action is reused.
                val onRetryChanged = if ((dirty and 0x70) == 32) 1 else 0
                var retryAction = composer.rememberedValue()
                if (onRetryChanged != 0 || retryAction === ComposerKt.EMPTY) {
                    retryAction = IndexedAction(2, onRetry)
                    composer.updateRememberedValue(retryAction)
                }
                val retryCallback = retryAction as VoidCallback
                composer.end(false)
                // The button is enabled and shows retryButtonContent; its click runs the
                // remembered retryCallback.
                PrimaryButtons.primaryButton(paddedModifier, retryCallback, true, null, null, null, null, null, null, SearchIcons.retryButtonContent, composer, 805306758, 504)
                BoxSpacer.spacer(composer, androidx.compose.foundation.layout.c_2.d(resultModifier, 54f))
                // end(true) closes the node group opened by startReusableNode, ending the column's
                // children.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block carries the resolved modifier and the original changed mask,
                // so a restart rebuilds dirty from scratch.
                scope.block = GstinMessageRestart(resultModifier, changed, 0, onRetry)
            }
        }

        // Fills unspecified span and paragraph attributes with their defaults and
        // resolves the content-dependent text direction against the layout direction
        @JvmStatic
        fun mergeParagraphStyle(style: TextStyle, layoutDirection: LayoutDirection): TextStyle {
            val defaultInstance = TextStyle.defaultInstance
            val spanStyle = style.spanStyle
            val defaultForeground = SpanStyleDefaults.foregroundStyle
            val foreground = spanStyle.textForegroundStyle
            // The UnspecifiedForeground instance marks an unset foreground and is replaced by the
            // default; any other foreground passes through.
            val textForegroundStyle = if (foreground == UnspecifiedForeground.INSTANCE) SpanStyleDefaults.foregroundStyle else foreground
            val unitTypes = TextUnits.types
            val rawFontSize = spanStyle.fontSize
            // A text unit whose type bits are clear is unspecified
            val fontSize = if ((rawFontSize and 0xff00000000L) == 0L) SpanStyleDefaults.fontSize else rawFontSize
            val rawFontWeight = spanStyle.fontWeight
            val fontWeight = rawFontWeight ?: FontWeight.normal
            val rawFontStyle = spanStyle.fontStyle
            // A null font style falls back to value 0 and a null synthesis to 65535. Both are
            // rewrapped, so the result holds no nulls for these fields.
            val fontStyleValue = if (rawFontStyle != null) rawFontStyle.value else 0
            val fontStyle = FontStyle(fontStyleValue)
            val rawFontSynthesis = spanStyle.fontSynthesis
            val fontSynthesisValue = if (rawFontSynthesis != null) rawFontSynthesis.value else 65535
            val fontSynthesis = FontSynthesis(fontSynthesisValue)
            val rawFontFamily = spanStyle.fontFamily
            // A null family falls back to the default family, and null feature settings become an
            // empty string.
            val fontFamily = rawFontFamily ?: ParagraphStyleRef.defaultFamily
            val rawFeatureSettings = spanStyle.fontFeatureSettings
            val fontFeatureSettings = rawFeatureSettings ?: ""
            val rawLetterSpacing = spanStyle.letterSpacing
            // Letter spacing follows the same rule as font size: clear type bits mean unspecified,
            // so the default spacing is used.
            val letterSpacing = if ((rawLetterSpacing and 0xff00000000L) == 0L) SpanStyleDefaults.letterSpacing else rawLetterSpacing
            val rawBaselineShift = spanStyle.baselineShift
            // A null baseline shift becomes a multiplier of 0.
            val shiftMultiplier = if (rawBaselineShift != null) rawBaselineShift.multiplier else 0.0f
            val baselineShift = BaselineShift(shiftMultiplier)
            val rawTransform = spanStyle.textGeometricTransform
            val textGeometricTransform = rawTransform ?: TextGeometricTransform.NONE
            var localeList = spanStyle.localeList
            // A null locale list is replaced by the platform's current locales; a list that was
            // set is kept.
            if (localeList == null) {
                val emptyLocales = LocaleList.EMPTY
                localeList = LocalePlatform.INSTANCE.current()
            }
            val rawBackground = spanStyle.background
            // Only the exact value 16 is treated as an unset background and replaced by the
            // default; every other value is kept.
            val background = if (rawBackground == 16L) SpanStyleDefaults.background else rawBackground
            val rawDecoration = spanStyle.textDecoration
            val textDecoration = rawDecoration ?: TextDecoration.NONE
            val rawShadow = spanStyle.shadow
            val shadow = rawShadow ?: Shadow.NONE
            val rawDrawStyle = spanStyle.drawStyle
            val drawStyle = rawDrawStyle ?: DefaultValues.fill
            val platformSpanStyle = spanStyle.platformStyle
            // All fields of the new span style come from the resolved values above, except the
            // platform style, which is copied from the input as it is.
            val resolvedSpanStyle = SpanStyle(
                textForegroundStyle, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow,
                platformSpanStyle, drawStyle
            )
            val defaultValue = ParagraphStyleDefaults.defaultValue
            val paragraphStyle = style.paragraphStyle
            // Int.MIN_VALUE marks an unset alignment, which becomes 5; any set alignment is kept.
            val alignUnspecified = TextAligns.same(paragraphStyle.textAlign, Int.MIN_VALUE)
            var textDirection = 5
            val textAlign = if (alignUnspecified) 5 else paragraphStyle.textAlign
            val rawDirection = paragraphStyle.textDirection
            // Direction 3 resolves by layout direction: ordinal 0 gives 4, and ordinal 1 keeps the
            // initial 5. An unset direction (Int.MIN_VALUE) gives 1 for ordinal 0 and 2 for
            // ordinal 1. Any other direction is kept. In the first two cases, an ordinal other
            // than 0 or 1 throws UnmatchedBranchException.
            if (TextDirections.same(rawDirection, 3)) {
                val ordinal = layoutDirection.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw UnmatchedBranchException(0)
                    }
                } else {
                    textDirection = 4
                }
            } else if (TextDirections.same(rawDirection, Int.MIN_VALUE)) {
                val ordinal = layoutDirection.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw UnmatchedBranchException(0)
                    }
                    textDirection = 2
                } else {
                    textDirection = 1
                }
            } else {
                textDirection = rawDirection
            }
            val rawLineHeight = paragraphStyle.lineHeight
            // Line height uses the same type-bit test as font size and falls back to the paragraph
            // default.
            val lineHeight = if ((rawLineHeight and 0xff00000000L) == 0L) ParagraphStyleDefaults.lineHeight else rawLineHeight
            val rawIndent = paragraphStyle.textIndent
            val textIndent = rawIndent ?: TextIndent.NONE
            val rawLineBreak = paragraphStyle.lineBreak
            // A line break of 0 counts as unset, and hyphens equal to Int.MIN_VALUE become 1; a
            // null indent falls back to NONE and a null motion to STATIC.
            val lineBreak = if (rawLineBreak == 0) LineBreaks.defaultLineBreak else rawLineBreak
            val rawHyphens = paragraphStyle.hyphens
            val hyphens = if (HyphensValues.same(rawHyphens, Int.MIN_VALUE)) 1 else rawHyphens
            val rawMotion = paragraphStyle.textMotion
            val textMotion = rawMotion ?: TextMotion.STATIC
            val platformParagraphStyle = paragraphStyle.platformStyle
            // lineHeightStyle and the paragraph's platform style are carried over as they are,
            // with no default applied.
            val lineHeightStyle = paragraphStyle.lineHeightStyle
            val resolvedParagraphStyle = ParagraphStyle(
                textAlign, textDirection, lineHeight, textIndent, platformParagraphStyle, lineHeightStyle,
                lineBreak, hyphens, textMotion
            )
            val platformTextStyle = style.platformStyle
            // The input's platform text style passes through; only the span and paragraph parts
            // are rebuilt.
            return TextStyle(resolvedSpanStyle, resolvedParagraphStyle, platformTextStyle)
        }

        /**
         * Covers its area with a half-transparent black layer that absorbs clicks and places a
         * circular progress indicator over it.
         */
        @JvmStatic
        fun SemiTransparentOverlay(
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-797408925)
            val resultModifier: Modifier?
            if (((changed or 6) and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                resultModifier = ModifierCompanion.INSTANCE
                val fillSize: FillElement = androidx.compose.foundation.layout.c_2.c
                composer.startReplaceGroup(897761595)
                var clickAction = composer.rememberedValue()
                // Remembered with no keys, so one NoOpAction is created on first composition and
                // reused on every later pass.
                if (clickAction === ComposerKt.EMPTY) {
                    clickAction = NoOpAction(0)
                    composer.updateRememberedValue(clickAction)
                }
                val clickCallback = clickAction as VoidCallback
                composer.end(false)
                // Swallows clicks so nothing behind the overlay reacts
                val clickableModifier = androidx.compose.foundation.a_2.e(fillSize, false, null, clickCallback, 7)
                val measurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifierKt.materialize(composer, clickableModifier)
                val factory = NodeSetters.constructor
                if (composer.applier !is Applier) {
                    ComposeEffects.invalidApplier()
                    throw NullPointerException()
                }
                // Emits the box's layout node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeEffects.updateNode(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                ComposeEffects.updateNode(composer, NodeSetters.setCompositionLocalMap, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpersKt.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeEffects.updateNode(composer, NodeSetters.setModifier, materialized)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                // Background layer: a spacer whose modifier combines fillSize with black at alpha
                // 0.5 and rectangleShape. It is emitted before the indicator, so the indicator
                // draws on top of it.
                BoxSpacer.spacer(composer, androidx.compose.foundation.a_2.a(fillSize, Colors.withAlpha(Colors.black, 0.5f), ColorKt.rectangleShape))
                val centered = boxScope.a(Alignments.center)
                ColorKt.color(4294960616L)
                ColorKt.color(4294572540L)
                ColorKt.color(4292731623L)
                // indicatorColor is the colour passed to the progress indicator below.
                val indicatorColor = ColorKt.color(4293728827L)
                ColorKt.color(4294967295L)
                ColorKt.color(4294178040L)
                ColorKt.color(4278220264L)
                ColorKt.color(4294967295L)
                ColorKt.color(4294967295L)
                ColorKt.color(4282335573L)
                ColorKt.color(4293194495L)
                ColorKt.color(4294967295L)
                ColorKt.color(4287731879L)
                ColorKt.color(4287731879L)
                ColorKt.color(4294960616L)
                ColorKt.color(4293194495L)
                ColorKt.color(4294178040L)
                ColorKt.color(4282335573L)
                ColorKt.color(4285625486L)
                ColorKt.color(4285625486L)
                ColorKt.color(4288388792L)
                ColorKt.color(4291546334L)
                ColorKt.color(4278762876L)
                ColorKt.color(4291818727L)
                ColorKt.color(4294203762L)
                ColorKt.color(4294960616L)
                ColorKt.color(4294937088L)
                ColorKt.color(4293848820L)
                ColorKt.color(4288388792L)
                ColorKt.color(4292664555L)
                ColorKt.color(4287414772L)
                ColorKt.color(4285625486L)
                ColorKt.color(4287414772L)
                ColorKt.color(4293125103L)
                ColorKt.color(4278220264L)
                ColorKt.color(4285625486L)
                ColorKt.color(4287414772L)
                ColorKt.color(4291546334L)
                ColorKt.color(4293454056L)
                ColorKt.color(4291546334L)
                ColorKt.color(4294967295L)
                ColorKt.color(4291546334L)
                ColorKt.color(4291546334L)
                ColorKt.color(4288388792L)
                ColorKt.color(4294178040L)
                ColorKt.color(4294572537L)
                ColorKt.color(4294418207L)
                ColorKt.color(4294963676L)
                ColorKt.color(4294960616L)
                ColorKt.color(4294503388L)
                ColorKt.color(4294634431L)
                ColorKt.color(4294111986L)
                // The indicator takes the modifier that boxScope builds from Alignments.center.
                ProgressIndicators.circular(centered, indicatorColor, 0.0f, 0L, 0, composer, 0)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the resolved modifier, the original changed mask and
                // the value 2.
                scope.block = ComposeLambdaDispatch(resultModifier, changed, 2)
            }
        }

        /**
         * Rounds each edge separately with Math.round, which rounds halves upward. The rounded
         * size can therefore differ from the float size: left 0.5 and right 1.4 become 1 and 1, a
         * zero width.
         */
        @JvmStatic
        fun roundToIntRect(c: Rect): IntRect {
            return IntRect(
                Math.round(c.left),
                Math.round(c.top),
                Math.round(c.right),
                Math.round(c.bottom)
            )
        }

        /**
         * Shows an alert dialog only while shouldShowDialog holds true. When it is false, the body
         * emits nothing, but a restart block is still registered so a later recomposition can show
         * the dialog.
         */
        @JvmStatic
        fun ConfirmDialog(
            shouldShowDialog: State<Boolean>,
            onDismissRequest: VoidCallback,
            confirmButton: VoidCallback,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1875461224)
            var dirty: Int
            if ((changed and 6) == 0) {
                // The state object is compared with changed, while the two callbacks are compared
                // with changedInstance.
                dirty = (if (composer.changed(shouldShowDialog)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(confirmButton)) 256 else 128)
            }
            // Mask 0x93 keeps bit 0 and the low bit of each of the three slots. 146 means all
            // three are unchanged and bit 0 is clear; example: with nothing changed, 2 or 16 or
            // 128 gives 146.
            if ((dirty and 0x93) == 146 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else if (shouldShowDialog.value) {
                composer.startReplaceGroup(-734222468)
                // Slot value 32 marks onDismissRequest as changed, which, like first composition,
                // remembers a new IndexedAction; otherwise the earlier one is reused.
                val dismissChanged = if ((dirty and 0x70) == 32) 1 else 0
                var dismissAction = composer.rememberedValue()
                if (dismissChanged != 0 || dismissAction === ComposerKt.EMPTY) {
                    dismissAction = IndexedAction(1, onDismissRequest)
                    composer.updateRememberedValue(dismissAction)
                }
                val dismissCallback = dismissAction as VoidCallback
                composer.end(false)
                // The dismiss action goes first. The confirm button is a remembered lambda
                // wrapping confirmButton, and the title and text come from the fixed dialogTitle
                // and dialogText content.
                ButtonContentKt.alertDialog(
                    dismissCallback,
                    ComposableLambdaKt.rememberLambda(1727707963, AuthScreenLambda(0, confirmButton), composer),
                    null, null, SearchIcons.dialogTitle, SearchIcons.dialogText, null, 0L, 0L, null,
                    composer, 221232
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DialogRestart(shouldShowDialog, onDismissRequest, confirmButton, changed, 1)
            }
        }

        /**
         * Skips a field body. The size comes from the header, reading the extra size int when
         * needed, and the position then moves forward by that many bytes; a size of 0 leaves the
         * parcel where the header read left it.
         */
        @JvmStatic
        fun skipField(h: Int, p: Parcel) {
            val size = readHeaderSize(h, p)
            p.setDataPosition(p.dataPosition() + size)
        }

        // Packs the raw bits of two floats into one long, the first in the high half
        @JvmStatic
        fun packFloats(a: Float, b: Float): Long {
            val bits1 = a.toRawBits().toLong()
            // toLong sign-extends, so the second value is masked to its low 32 bits; the first
            // needs no mask because shl 32 drops its upper bits. Example: packFloats(1f, 2f) gives
            // 0x3F80000040000000, and packFloats(0f, -0f) gives 0x0000000080000000.
            val bits2 = b.toRawBits().toLong()
            return (bits1 shl 32) or (bits2 and 0xFFFFFFFFL)
        }
    }
}
