/*
 * Shows team members in a RecyclerView with one background colour and one text colour for all
 * rows, and reports a tapped member through a callback. onBindViewHolder stores each row's member
 * as a tag on its root view, and the click listener reads that tag back, so a holder never looks
 * up its adapter position. setMembers replaces the whole list and redraws every row.
 */
package app.lead.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.container.model.TeamMemberEntity
import app.res.ResourceIds
import app.ui.binding.TeamMemberBinding
import app.ui.util.TypefaceApplier
import com.zenredor.App

class TeamMembersAdapter(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val onTeamMemberClicked: (TeamMemberEntity) -> Unit
) :
    RecyclerView.Adapter<TeamMembersAdapter.TeamMemberViewHolder>() {

    /**
     * Gets its own copies of the adapter's colours and callback through the constructor.
     */
    inner class TeamMemberViewHolder(
        val binding: TeamMemberBinding,
        private val backgroundColor: Int,
        private val textColor: Int,
        private val onTeamMemberClicked: (TeamMemberEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, so the typeface and the click listener are set up when the holder
         * is created and not again on each bind.
         */
        init {
            TypefaceApplier.applyTypeface(
                App.instance.regularTypeface,
                binding.memberName
            )
            binding.root.setOnClickListener {
                onItemClicked(it)
            }
        }

        private fun onItemClicked(view: View?) {
            // as? gives null when the tag is missing or is not a member, and the click is then
            // ignored.
            val member = view?.getTag(ResourceIds.teamMemberTag) as? TeamMemberEntity
            member?.let {
                onTeamMemberClicked(it)
            }
        }

        /**
         * The returned binding is ignored by onBindViewHolder.
         */
        fun bind(teamMember: TeamMemberEntity): TeamMemberBinding {
            binding.root.setBackgroundColor(backgroundColor)
            binding.memberName.text = teamMember.name
            binding.memberName.setTextColor(textColor)
            return binding
        }
    }

    /**
     * setMembers copies into this list, so later changes to the caller's list do not show up in
     * the adapter.
     */
    private val members = ArrayList<TeamMemberEntity>()

    fun setMembers(memberList: List<TeamMemberEntity>) {
        members.clear()
        members.addAll(memberList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamMembersAdapter.TeamMemberViewHolder {
        val binding = TeamMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Pass background and text colors, plus the click callback,
        // into the ViewHolder
        return TeamMemberViewHolder(
            binding,
            backgroundColor,
            textColor,
            onTeamMemberClicked
        )
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(
        holder: TeamMembersAdapter.TeamMemberViewHolder,
        position: Int
    ) {
        val teamMember = members[position]
        holder.bind(teamMember)
        // The tag is set on every bind, so a recycled row reports its current member when clicked.
        holder.binding.root.setTag(
            ResourceIds.teamMemberTag,
            teamMember
        )
    }
}
