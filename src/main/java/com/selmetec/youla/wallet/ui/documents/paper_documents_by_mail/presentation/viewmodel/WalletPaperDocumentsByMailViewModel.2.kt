package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.viewmodel
