/*
 * Holds the app container's theme colors and mobile background image URLs as hex color strings,
 * read from JSON through Gson's serialized names. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor, so a key missing from the JSON keeps
 * its default while a key sent as null becomes null.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps fields by the serialized name, not the property name: for example,
 * homeFeedBackgroundUrlMobile reads home_page_background_url_mobile, so renaming a property is
 * safe but changing a key is not. The opacity defaults put the alpha in the two leading hex digits
 * ahead of the base color: 30 % of 255 is about 77, or 4d, giving #4d4b1fcf from #4B1FCF, and 75 %
 * is about 191, or bf. Implementing Serializable lets instances go through Java serialization,
 * which requires every field type to be serializable too.
 */
data class ContainerConfigStyle(
    @SerializedName("home_page_background_color") val homePageBackgroundColor: String? = null,

    @SerializedName("theme_primary_color") val themePrimaryBgColor: String? = "#4B1FCF",
    @SerializedName("theme_primary_color_high_contrast_20") val themePrimaryColorHighContrast20: String? = "#8b6be9",
    @SerializedName("theme_primary_color_low_contrast_10") val themePrimaryColorLowContrast10: String? = "#3b18a3",
    @SerializedName("theme_primary_color_opacity_30") val themePrimaryColorOpacity30: String? = "#4d4b1fcf", // Theme Primary Color + 30 % opacity.
    @SerializedName("theme_primary_color_opacity_75") val themePrimaryColorOpacity75: String? = "#bf4b1fcf", // Theme Primary Color + 75 % opacity.
    @SerializedName("theme_primary_text_icon_color") val themePrimaryTextColor: String? = "#ffffff",

    @SerializedName("theme_nav_bg_color") val themeNavBgColor: String? = "#ffffff",
    @SerializedName("theme_nav_bg_color_high_contrast_10") val themeNavBgColorHighContrast10: String? = "#e6e6e6",
    @SerializedName("theme_nav_bg_color_high_contrast_20") val themeNavBgColorHighContrast20: String? = "#cccccc",
    @SerializedName("theme_nav_text_icon_color") val themeNavTextIconColor: String? = "#3f3f3f",
    @SerializedName("theme_nav_text_icon_color_opacity_50") val themeNavTextIconColorOpacity50: String? = "#803f3f3f",

    @SerializedName("theme_content_bg_color") val themeContentBgColor: String? = "#ffffff",
    @SerializedName("theme_content_bg_color_high_contrast_10") val themeContentBgColorHighContrast10: String? = "#e6e6e6",
    @SerializedName("theme_content_bg_color_high_contrast_10_opacity_50") val themeContentBgColorHighContrast10Opacity50: String? = "#80e6e6e6",
    @SerializedName("theme_content_bg_color_high_contrast_20") val themeContentBgColorHighContrast20: String? = "#cccccc",
    @SerializedName("theme_content_text_icon_color") val themeContentTextIconColor: String? = "#3f3f3f",
    @SerializedName("theme_content_text_icon_color_opacity_50") val themeContentTextIconColorOpacity50: String? = "#803f3f3f",

    @SerializedName("theme_main_bg_color") val themeMainBgColor: String? = "#f9f9f9",
    @SerializedName("theme_main_bg_color_high_contrast_10") val themeMainBgColorHighContrast10: String? = "#dfdfdf",
    @SerializedName("theme_main_text_icon_color") val themeMainTextIconColor: String? = "#3f3f3f",

    // background images
    @SerializedName("home_feed_banner_url_mobile") val homeFeedBannerUrlMobile: String? = null,
    @SerializedName("home_page_background_url_mobile") val homeFeedBackgroundUrlMobile: String? = null

) : Serializable
