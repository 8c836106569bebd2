/*
 * Declares the sign-in sheets' art and strings as extension properties on Res. Each resource
 * object is built by lazy on its first read.
 */
package fennodex.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// Art and strings of the phone and OTP sheets.
val Res.drawable.app_logo_with_desc: DrawableResource by lazy { drawable("app_logo_with_desc") }
/**
 * Each drawable resolves to an .xml file of the same name under drawable/, with no offset or size.
 */
val Res.drawable.ic_cancel: DrawableResource by lazy { drawable("ic_cancel") }
val Res.drawable.ic_google: DrawableResource by lazy { drawable("ic_google") }
val Res.drawable.ic_icon_up_chevron: DrawableResource by lazy { drawable("ic_icon_up_chevron") }
val Res.drawable.ic_india: DrawableResource by lazy { drawable("ic_india") }

/**
 * Offsets advance by each size plus one separator byte: get_otp takes bytes 0 to 26 (size 27) and
 * the next string starts at 28. Then 28+81+1=110 and 110+53+1=164. Changing one string's length
 * means shifting every offset after it.
 */
val Res.string.get_otp: StringResource by lazy { string("auth_strings.commonMain.cvr", "get_otp", 0, 27) }
val Res.string.phone_verification_agreement_text: StringResource by lazy { string("auth_strings.commonMain.cvr", "phone_verification_agreement_text", 28, 81) }
val Res.string.phone_verification_phone_hint: StringResource by lazy { string("auth_strings.commonMain.cvr", "phone_verification_phone_hint", 110, 53) }
val Res.string.phone_verification_sub_title: StringResource by lazy { string("auth_strings.commonMain.cvr", "phone_verification_sub_title", 164, 76) }
val Res.string.phone_verification_title: StringResource by lazy { string("auth_strings.commonMain.cvr", "phone_verification_title", 241, 64) }
val Res.string.sign_in_with_google: StringResource by lazy { string("auth_strings.commonMain.cvr", "sign_in_with_google", 306, 55) }
