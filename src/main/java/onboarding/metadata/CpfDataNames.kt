package onboarding.metadata

import at.intros.api.models.cpf.CpfData

/** Read in call form by the profile-questions view model. */
fun CpfData.isFreeform(): Int = isFreeform
