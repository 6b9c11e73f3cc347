package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import databinding.DescriptionBinding

/** The description row of [ProductHeaderAdapter]. */
class ContentPresenter(val binding: DescriptionBinding) : RecyclerView.ViewHolder(binding.root)
