/*
 * Draws a phone sign-in page as a Compose function object, whose invoke takes a composer and a
 * value of change flags. Kind 0 emits a box holding a card column. The card holds a header row
 * (title, subtitle, logo and an icon button), a phone-number field bound to navState, an error
 * line, a clickable terms sentence and a submit button. Any other kind builds a kind-0 instance
 * from the same fields and places it in a surface. Callbacks handed to child composables are
 * stored in composer slots and rebuilt only when the values they capture change. Every node opened
 * with startReusableNode must be closed by a matching composer.end(true), in reverse order of
 * opening.
 */
package app.auth

import buttons.PrimaryButtons
import common.SharedUi
import fields.TextFields
import focus.FocusManager
import font.TextWeight
import graphics.ColorFactory
import graphics.Colors
import handlers.AnnotationClickHandler
import image.Images
import input.ClickableTexts
import input.KeyboardActions
import input.KeyboardOptions
import input.TextLengthLimit
import lambda.ComposableLambdas
import layout.Arrangement
import layout.Boxes
import layout.Columns
import layout.Rows
import layout.Spacers
import material.MaterialTexts
import material3.IconButtons
import material3.Surfaces
import material3.Texts
import node.NodeFactories
import platform.KeyboardController
import res.Drawables
import res.Strings
import resources.DrawableResource
import resources.Painters
import resources.StringResource
import runtime.Applier
import runtime.Composables
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.MutableState
import runtime.State
import shape.RoundedShapes
import style.Decorations
import text.AnnotatedStringBuilder
import text.MutableRange
import text.SpanStyle
import text.StringAnnotation
import text.TextStyle
import theme.TypographyHolder
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import units.TextUnits
import util.KeyHashes

/**
 * Composable content of the phone sign-in screen. Kind 0 draws the page itself,
 * any other kind wraps a kind-0 instance in a full-size surface.
 */
class TermsScreenContent(
    isLoading: MutableState<*>,
    navState: MutableState<*>,
    host: KeyboardController,
    onNavigate: Function1<*, *>,
    onSubmit: Function0<*>,
    onBackClick: FocusManager,
    isEnabled: MutableState<*>,
    uiState: Function0<*>,
    kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 draws the page itself, and every other value wraps a kind-0
     * copy in a surface.
     */
    @JvmField val kind: Int = kind
    /**
     * Must hold a Boolean. It is read at the very end of the kind-0 branch to decide whether the
     * loading overlay is emitted.
     */
    @JvmField val isLoading: State<*> = isLoading
    /**
     * Must hold a PhoneLoginState: the page reads its phoneNumber and error, and the trailing icon
     * content receives the state object itself.
     */
    @JvmField val navState: State<*> = navState
    /**
     * Keyboard handle captured by both the done action and the submit callback. A new instance
     * makes the composer rebuild both cached callbacks.
     */
    @JvmField val host: KeyboardController = host
    /**
     * Event sink shared by three consumers: the field's value-change callback, the trailing icon
     * content and the submit callback.
     */
    @JvmField val onNavigate: Function1<*, *> = onNavigate
    /**
     * Passed, together with the built terms text, into the handler that receives taps on the
     * clickable terms sentence.
     */
    @JvmField val onSubmit: Function0<*> = onSubmit
    /**
     * Given only to SubmitCallback. It is compared with changedInstance, so the cached submit
     * callback is rebuilt when a different object arrives.
     */
    @JvmField val onBackClick: FocusManager = onBackClick
    /**
     * Must hold a Boolean; its value at each composition sets whether the primary button is
     * enabled.
     */
    @JvmField val isEnabled: State<*> = isEnabled
    /**
     * Passed to the header's icon button as its first argument.
     */
    @JvmField val uiState: Function0<*> = uiState

    /**
     * Composes the content for this kind and returns Unit on every path. Only the low two bits of
     * changed are tested, to decide whether the whole body can be skipped.
     */
    override fun invoke(rawComposer: Any?, changed: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = rawComposer as ComposerImpl
                // Skips when the low two bits equal 2 and the composer allows skipping. For
                // example, changed = 6 gives 6 and 3 = 2, so the previous output is kept; changed
                // = 7 gives 3, so the body recomposes.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer box: its policy, key hash, composition locals and materialized
                    // modifier are gathered before the node opens. They are then written into the
                    // node in the same four steps used for every layout node below.
                    val topStart = Alignments.TopStart
                    val modifier = ModifierCompanion.INSTANCE
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val boxPolicy = Boxes.measurePolicy(topStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifiers.materialize(composer, fillWidth)
                    val constructor = NodeFactories.Constructor
                    // Checked once and reused before each node is opened: emitting nodes requires
                    // an Applier, and invalidApplier is called for any other kind of applier.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    // Inserting means this slot is being composed for the first time, so a new
                    // node is created. Otherwise the node already in the slot is reused and only
                    // its values are written again.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.SetMeasurePolicy
                    Composables.setNodeValue(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = NodeFactories.SetResolvedCompositionLocals
                    Composables.setNodeValue(composer, setLocals, boxLocals)
                    val setKeyHash = NodeFactories.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged hash costs no node update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        KeyHashes.apply(boxHash, composer, boxHash, setKeyHash)
                    }
                    val setModifier = NodeFactories.SetModifier
                    Composables.setNodeValue(composer, setModifier, boxModifier)
                    val cardBase = androidx.compose.foundation.layout.c_2.k(fillWidth)
                    val white = Colors.White
                    val cornerRadius = 12f
                    // The card modifier combines cardBase, Colors.White and a topRounded shape
                    // given 12 for both of its arguments.
                    val cardModifier = androidx.compose.foundation.a_2.a(cardBase, white, RoundedShapes.topRounded(cornerRadius, cornerRadius))
                    val start = Arrangement.Start
                    val alignStart = Alignments.Start
                    // Card column that holds every remaining page element. The loading overlay is
                    // not part of it: that overlay is emitted only after both the card and the box
                    // are closed.
                    val cardPolicy = Columns.measurePolicy(alignStart, composer, 0)
                    val cardHash = composer.compoundKeyHash
                    val cardLocals = composer.currentCompositionLocalMap
                    val cardMaterialized = ComposedModifiers.materialize(composer, cardModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    // Second node, opened inside the box and set up with the same steps and the
                    // same shared setters as the box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, setMeasurePolicy, cardPolicy)
                    Composables.setNodeValue(composer, setLocals, cardLocals)
                    if (composer.inserting || composer.rememberedValue() != cardHash) {
                        KeyHashes.apply(cardHash, composer, cardHash, setKeyHash)
                    }
                    Composables.setNodeValue(composer, setModifier, cardMaterialized)
                    val padding = 16f
                    // Header modifier starts from the same base as the box and takes the 16
                    // padding value as its first extra argument.
                    val headerModifier = androidx.compose.foundation.layout.b_2.i(fillWidth, padding, 0.0f, 0.0f, 0.0f, 14)
                    val spaceBetween = Arrangement.SpaceBetween
                    val centerVertically = Alignments.CenterVertically
                    // The header row uses SpaceBetween with vertical centering. Its two children
                    // are the title column, placed first, and the icon button, placed last.
                    val headerPolicy = Rows.measurePolicy(spaceBetween, centerVertically, composer, 54)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, setMeasurePolicy, headerPolicy)
                    Composables.setNodeValue(composer, setLocals, headerLocals)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        KeyHashes.apply(headerHash, composer, headerHash, setKeyHash)
                    }
                    Composables.setNodeValue(composer, setModifier, headerMaterialized)
                    val titleColumnModifier = androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, padding, 0.0f, 0.0f, 13)
                    // Title column nested inside the header row. It stacks the title, a gap and
                    // the subtitle row.
                    val titleColumnPolicy = Columns.measurePolicy(alignStart, composer, 6)
                    val titleColumnHash = composer.compoundKeyHash
                    val titleColumnLocals = composer.currentCompositionLocalMap
                    val titleColumnMaterialized = ComposedModifiers.materialize(composer, titleColumnModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, setMeasurePolicy, titleColumnPolicy)
                    Composables.setNodeValue(composer, setLocals, titleColumnLocals)
                    if (composer.inserting || composer.rememberedValue() != titleColumnHash) {
                        KeyHashes.apply(titleColumnHash, composer, titleColumnHash, setKeyHash)
                    }
                    Composables.setNodeValue(composer, setModifier, titleColumnMaterialized)
                    // Title text comes from Strings.title; the cast requires that entry to be a
                    // StringResource.
                    val title = SharedUi.stringResource(Strings.title.value as StringResource, composer)
                    // The theme palette is built inline; each block keeps only the color it needs.
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294572540L)
                    ColorFactory.fromArgb(4292731623L)
                    ColorFactory.fromArgb(4293728827L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294178040L)
                    val titleColor = ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4278762876L)
                    ColorFactory.fromArgb(4291818727L)
                    ColorFactory.fromArgb(4294203762L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294937088L)
                    ColorFactory.fromArgb(4293848820L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4292664555L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4293125103L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4293454056L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4294572537L)
                    ColorFactory.fromArgb(4294418207L)
                    ColorFactory.fromArgb(4294963676L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294503388L)
                    ColorFactory.fromArgb(4294634431L)
                    ColorFactory.fromArgb(4294111986L)
                    val boldWeight = TextWeight.Bold
                    // Title is drawn at 20 sp in bold with titleColor.
                    MaterialTexts.text(title, null, titleColor, TextUnits.sp(20), null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, null,
                        null, null, composer, 199680, 0, 131026)
                    val smallGap = 4f
                    // Gap of 4 between the title and the subtitle row.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, smallGap))
                    val subtitleRowModifier = androidx.compose.foundation.layout.c_2.l(null, 3)
                    // The subtitle row lays out its children from the start, vertically centered:
                    // the subtitle text, a gap and the logo. It is the innermost node of the
                    // header.
                    val subtitleRowPolicy = Rows.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val subtitleRowHash = composer.compoundKeyHash
                    val subtitleRowLocals = composer.currentCompositionLocalMap
                    val subtitleRowMaterialized = ComposedModifiers.materialize(composer, subtitleRowModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, setMeasurePolicy, subtitleRowPolicy)
                    Composables.setNodeValue(composer, setLocals, subtitleRowLocals)
                    if (composer.inserting || composer.rememberedValue() != subtitleRowHash) {
                        KeyHashes.apply(subtitleRowHash, composer, subtitleRowHash, setKeyHash)
                    }
                    Composables.setNodeValue(composer, setModifier, subtitleRowMaterialized)
                    val subtitle = SharedUi.stringResource(Strings.subtitle.value as StringResource, composer)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294572540L)
                    ColorFactory.fromArgb(4292731623L)
                    ColorFactory.fromArgb(4293728827L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294967295L)
                    // Subtitle color. The same literal is picked again below as termsColor, so the
                    // subtitle and the terms sentence share one color.
                    val subtitleColor = ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4278762876L)
                    ColorFactory.fromArgb(4291818727L)
                    ColorFactory.fromArgb(4294203762L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294937088L)
                    ColorFactory.fromArgb(4293848820L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4292664555L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4293125103L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4293454056L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4294572537L)
                    ColorFactory.fromArgb(4294418207L)
                    ColorFactory.fromArgb(4294963676L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294503388L)
                    ColorFactory.fromArgb(4294634431L)
                    ColorFactory.fromArgb(4294111986L)
                    val normalWeight = TextWeight.Normal
                    // Subtitle is drawn at 14 sp with normal weight.
                    MaterialTexts.text(subtitle, null, subtitleColor, TextUnits.sp(14), null, normalWeight, null, 0L, null, null, 0L, 0, false, 0, null,
                        null, null, composer, 199680, 0, 131026)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.j(modifier, smallGap))
                    // Logo painted from Drawables.logo, with a fixed content description string.
                    Images.image(Painters.painterResource(Drawables.logo.value as DrawableResource, composer), "Ledgerly logo", null, null, null, 0.0f,
                        null, composer, 48, 124)
                    // Two closes end the subtitle row and then the title column, the reverse of
                    // the order in which they were opened.
                    composer.end(true)
                    composer.end(true)
                    val iconContent = LoginComposables.iconButtonContent
                    // The icon button is still inside the header row, after the title column, so
                    // SpaceBetween pushes it to the row's far end.
                    IconButtons.iconButton(this.uiState, null, false, null, iconContent, composer, 24576, 14)
                    // Closes the header row; everything that follows is a direct child of the card
                    // column.
                    composer.end(true)
                    // Gap of 32 between the header and the phone field.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 32f))
                    // navState is read three times (number, error flag, error message), and each
                    // read casts its value to PhoneLoginState.
                    val phoneNumber = (navState.value as PhoneLoginState).phoneNumber
                    // Length limit of 10, handed to the text field below.
                    val lengthLimit = TextLengthLimit(10)
                    val hasError = (navState.value as PhoneLoginState).error != null
                    val fieldShape = RoundedShapes.roundedPercent(6)
                    // A replace group with a fixed key gives the done action its own slot. The
                    // cached KeyboardCallback is rebuilt only when host changes or when nothing
                    // has been stored yet (the slot still holds Empty).
                    composer.startReplaceGroup(-1629004200)
                    val keyboard = host
                    val keyboardChanged = composer.changed(keyboard)
                    var doneAction = composer.rememberedValue()
                    val empty = ComposerCompanion.Empty
                    if (keyboardChanged || doneAction === empty) {
                        doneAction = KeyboardCallback(keyboard, 1)
                        composer.updateRememberedValue(doneAction)
                    }
                    // The stored value is cast back to a function type; the slot holds only
                    // objects written by the branch above.
                    val onDone = doneAction as Function1<*, *>
                    // Closing the group with false ends a plain group, not a node; each remember
                    // block below follows the same open, check, store and close order.
                    composer.end(false)
                    val keyboardActions = KeyboardActions(47, onDone)
                    val keyboardOptions = KeyboardOptions(0, 4, 7, 115)
                    val fieldModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, padding, 0.0f, 2)
                    // Same caching pattern for the value-change callback, keyed on onNavigate. A
                    // recomposition without a new onNavigate reuses the stored
                    // ValueChangeCallback, so the field receives the same callback instance.
                    composer.startReplaceGroup(-1629062324)
                    val onEvent = onNavigate
                    val eventChanged = composer.changed(onEvent)
                    var valueChange = composer.rememberedValue()
                    if (eventChanged || valueChange === empty) {
                        valueChange = ValueChangeCallback(1, onEvent)
                        composer.updateRememberedValue(valueChange)
                    }
                    val onValueChange = valueChange as Function1<*, *>
                    composer.end(false)
                    val placeholder = LoginComposables.placeholder
                    val leadingIcon = LoginComposables.leadingIcon
                    val state = navState as MutableState<*>
                    // Phone field: it shows phoneNumber, sends edits through onValueChange, shows
                    // the error state when hasError is true, and uses the 10-character limit and
                    // the rounded shape. Its trailing icon is built by TrailingIconContent from
                    // the state and the event sink, and stored under its own key.
                    TextFields.textField(phoneNumber, onValueChange, fieldModifier, false, false, null, null, placeholder, leadingIcon,
                        ComposableLambdas.remember(-897808724, TrailingIconContent(state, onEvent, 0), composer), hasError, null, keyboardOptions, keyboardActions, true, 0, lengthLimit, null,
                        fieldShape, null, composer, 918552960, 24960, 690296)
                    // The message is read again here instead of reusing hasError, because the text
                    // itself is needed, not only whether it exists.
                    val error = (navState.value as PhoneLoginState).error
                    val errorText: String?
                    if (error == null) {
                        errorText = null
                    } else {
                        // An empty replace group is opened and closed only on the error path, so
                        // the composer's group layout differs between the two branches.
                        composer.startReplaceGroup(127377702)
                        composer.end(false)
                        errorText = error.message
                    }
                    // A missing error becomes an empty string, so the error text call below runs
                    // in both cases and the nodes after it keep their positions.
                    val shownError = errorText ?: ""
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294572540L)
                    ColorFactory.fromArgb(4292731623L)
                    ColorFactory.fromArgb(4293728827L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4278762876L)
                    ColorFactory.fromArgb(4291818727L)
                    val errorIndex = Colors.DefaultIndex
                    // Error line color, the value kept from this palette block.
                    val errorColor = ColorFactory.fromArgb(4294203762L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294937088L)
                    ColorFactory.fromArgb(4293848820L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4292664555L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4293125103L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4293454056L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4294572537L)
                    ColorFactory.fromArgb(4294418207L)
                    ColorFactory.fromArgb(4294963676L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294503388L)
                    ColorFactory.fromArgb(4294634431L)
                    ColorFactory.fromArgb(4294111986L)
                    val mediumWeight = TextWeight.Medium
                    val errorSize = TextUnits.sp(14)
                    val errorModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, padding, 0.0f, 2)
                    val verticalGap = 8f
                    // Error line at 14 sp and medium weight in errorColor. It uses the same base
                    // modifier as the phone field, with a second call that adds verticalGap.
                    Texts.text(shownError, androidx.compose.foundation.layout.b_2.h(errorModifier, 0.0f, verticalGap, 1), errorColor, errorSize, null, mediumWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024)
                    // Gap of 38 before the terms sentence.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, 38f))
                    // The terms sentence is built inside its own replace group: first the resource
                    // text, then the clickable part.
                    composer.startReplaceGroup(-1628945564)
                    val builder = AnnotatedStringBuilder()
                    builder.append(SharedUi.stringResource(Strings.agreeToTerms.value as StringResource, composer))
                    val annotation = StringAnnotation("terms")
                    // The annotation starts where the resource text ends. If that text has 20
                    // characters, the tagged range covers offsets 20 to 40, because " Terms and
                    // Condition" adds 20 more.
                    val annotationStart = builder.text.length
                    // Range tagged "clickable" carrying the "terms" annotation. Its end is left at
                    // 0 and set later, when the range is popped.
                    val range = MutableRange(annotation, annotationStart, 0, "clickable", 4)
                    val styleStack = builder.styleStack
                    // The range is pushed on the style stack so that pop() can close it, and
                    // recorded on the annotation stack so the finished text carries the tag.
                    styleStack.add(range)
                    builder.annotationStack.add(range)
                    styleStack.size
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294572540L)
                    ColorFactory.fromArgb(4292731623L)
                    ColorFactory.fromArgb(4293728827L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294178040L)
                    val linkColor = ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4278762876L)
                    ColorFactory.fromArgb(4291818727L)
                    val linkIndex = Colors.DefaultIndex
                    ColorFactory.fromArgb(4294203762L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294937088L)
                    ColorFactory.fromArgb(4293848820L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4292664555L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4293125103L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4293454056L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4294572537L)
                    ColorFactory.fromArgb(4294418207L)
                    ColorFactory.fromArgb(4294963676L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294503388L)
                    ColorFactory.fromArgb(4294634431L)
                    ColorFactory.fromArgb(4294111986L)
                    val underline = Decorations.Underline
                    // Link style: linkColor with an underline. pushStyle returns the index that is
                    // later handed to pop.
                    val styleIndex = builder.pushStyle(SpanStyle(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline,
                        null, 61438))
                    // finally pops the style even if append throws, so the stack stays balanced
                    // for the pop() that follows.
                    try {
                        builder.append(" Terms and Condition")
                    } finally {
                        builder.pop(styleIndex)
                    }
                    // Closes the annotation range opened above, at the current end of the text.
                    builder.pop()
                    // The finished annotated text is shown below and also serves as one of the
                    // keys for the cached click handler.
                    val termsText = builder.toAnnotatedString()
                    composer.end(false)
                    val bodyStyle = TypographyHolder.typography.bodySmall
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294572540L)
                    ColorFactory.fromArgb(4292731623L)
                    ColorFactory.fromArgb(4293728827L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294967295L)
                    val termsColor = ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4287731879L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4293194495L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4282335573L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4278762876L)
                    ColorFactory.fromArgb(4291818727L)
                    ColorFactory.fromArgb(4294203762L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294937088L)
                    ColorFactory.fromArgb(4293848820L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4292664555L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4293125103L)
                    ColorFactory.fromArgb(4278220264L)
                    ColorFactory.fromArgb(4285625486L)
                    ColorFactory.fromArgb(4287414772L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4293454056L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4294967295L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4291546334L)
                    ColorFactory.fromArgb(4288388792L)
                    ColorFactory.fromArgb(4294178040L)
                    ColorFactory.fromArgb(4294572537L)
                    ColorFactory.fromArgb(4294418207L)
                    ColorFactory.fromArgb(4294963676L)
                    ColorFactory.fromArgb(4294960616L)
                    ColorFactory.fromArgb(4294503388L)
                    ColorFactory.fromArgb(4294634431L)
                    ColorFactory.fromArgb(4294111986L)
                    // Terms text uses bodySmall with its color replaced by termsColor.
                    val termsStyle = TextStyle.copy(bodyStyle, termsColor, 0L, null, null, 0L, 3, 0L, null, null, 16744446)
                    val termsModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, padding, 0.0f, 2)
                    // The click handler is stored against both the text and onSubmit. A change in
                    // either rebuilds the AnnotationClickHandler, so the handler holds text equal
                    // to the text on screen.
                    composer.startReplaceGroup(-1628915258)
                    val textChanged = composer.changed(termsText)
                    val onTermsClick = this.onSubmit
                    val clickChanged = textChanged or composer.changed(onTermsClick)
                    var clickHandler = composer.rememberedValue()
                    if (clickChanged || clickHandler === empty) {
                        clickHandler = AnnotationClickHandler(2, termsText, onTermsClick)
                        composer.updateRememberedValue(clickHandler)
                    }
                    val onClick = clickHandler as Function1<*, *>
                    composer.end(false)
                    // Clickable text hands taps to onClick; the handler, not this call, decides
                    // which offsets count as the link.
                    ClickableTexts.clickableText(termsText, termsModifier, termsStyle, false, 0, 0, null, onClick, composer, 48)
                    // Gap of 8 before the submit button.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.d(modifier, verticalGap))
                    // The button modifier nests two helper calls on the base: the inner one
                    // receives 40 as its fourth value, and the outer one the shared 16 padding.
                    val buttonModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.b_2.i(fillWidth,
                        0.0f, 0.0f, 0.0f, 40f, 7), padding, 0.0f, 2)
                    // Submit callback keyed on host, the onBackClick instance and onNavigate. A
                    // change in any of them, or a first composition, rebuilds the SubmitCallback.
                    composer.startReplaceGroup(-1628881910)
                    val keyboardChangedAgain = composer.changed(keyboard)
                    val focus = onBackClick
                    // The checks are joined with or, not ||, so every changed call runs and
                    // records its value even when an earlier check is already true; skipping one
                    // would shift later slot reads.
                    val submitChanged = keyboardChangedAgain or composer.changedInstance(focus) or composer.changed(onEvent)
                    var submit = composer.rememberedValue()
                    if (submitChanged || submit === empty) {
                        submit = SubmitCallback(keyboard, focus, onEvent, 1)
                        composer.updateRememberedValue(submit)
                    }
                    val onButtonClick = submit as Function0<*>
                    composer.end(false)
                    // Button enabled state is taken from isEnabled at each composition; its
                    // content is the shared buttonContent lambda.
                    PrimaryButtons.button(buttonModifier, onButtonClick, isEnabled.value as Boolean, null, null, null, null, null, null, LoginComposables.buttonContent, composer,
                        805306374, 504)
                    // Closes the card column, then the outer box, matching the first two nodes
                    // opened.
                    composer.end(true)
                    composer.end(true)
                    // The overlay is emitted after the box closes, so it follows the page as a
                    // sibling. It is present only while isLoading holds true.
                    if (isLoading.value as Boolean) {
                        SharedUi.loadingOverlay(null, composer, 0)
                    }
                }
            }
            else -> {
                val composer = rawComposer as ComposerImpl
                // Same skip test as the kind-0 branch, on the low two bits of changed.
                if ((3 and (changed as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillSize = androidx.compose.foundation.layout.c_2.c
                    val background = Colors.Background
                    // Casts back to MutableState because the constructor takes MutableState, while
                    // the fields are declared as State.
                    val loading = isLoading as MutableState<*>
                    val state = navState as MutableState<*>
                    val enabled = isEnabled as MutableState<*>
                    val keyboard = host
                    val onEvent = onNavigate
                    val onTermsClick = onSubmit
                    val focus = onBackClick
                    val onIconClick = uiState
                    // Surface with Colors.Background. Its content is a kind-0 instance built from
                    // the same nine values in constructor order, stored through ComposableLambdas
                    // under a fixed key.
                    Surfaces.surface(fillSize, null, background, 0L, null, 0.0f,
                        ComposableLambdas.remember(-523849299, TermsScreenContent(loading, state, keyboard, onEvent, onTermsClick, focus, enabled, onIconClick, 0), composer),
                        composer, 1573254, 58)
                }
            }
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit
    }
}
