package app.lead.ui

import app.container.model.TeamMemberEntity

object MentionFormatter {
    /**
     * Replaces @name mentions with @[user:id:<id>] tags using the list of members.
     */
    fun formatMentions(
        lead: String,
        list: List<TeamMemberEntity>
    ): String {
        // Example: "hi @Ann" with member Ann (userID 7) gives "hi @[user:id:7]". Members are
        // applied longest name first.
        var formatted = lead
        list.sortedByDescending { it.name.length }.forEach { member ->
            val mentionText = "@${member.name}"
            // This check is case-sensitive, but the replace below ignores case. Other-case forms
            // are only replaced when the exact-case form also appears.
            if (formatted.contains(mentionText)) {
                formatted =
                    formatted.replace(mentionText, "@[user:id:${member.userID}]", ignoreCase = true)
            }
        }
        return formatted
    }
}
