/*
 * Shows the detail of one article. Its article code comes from the navigation arguments and is
 * stored in an ArticleListViewModel shared with the host activity. Once the view exists, the
 * fragment reads that code back, observes the detail LiveData and asks the view model to load it.
 * Results arrive in resultObserver: data is bound to the layout, an empty result shows the loading
 * indicator, and a failure hides it and opens an error dialog. The back button navigates up.
 */
package com.fenmelor.pic.articlelist.detail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.articlelist.ArticleListViewModel
import com.fenmelor.pic.domain.ArticleDetailResult
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showFragmentDialog
import app.binding.ArticleListSimpleDetailBinding
import observer.ResultObserver
import javax.inject.Inject

class ArticleListSimpleDetailFragment : BaseLoadingFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: ArticleListViewModel
    lateinit var binding: ArticleListSimpleDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setRetainInstance(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is scoped to the activity, so state such as the stored article code is
        // shared with other fragments that use the activity as owner.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ArticleListViewModel::class.java]
        binding = ArticleListSimpleDetailBinding.inflate(inflater, container, false)
        // Without arguments the code is not overwritten, so the load below uses whatever code the
        // shared view model already holds; a null code from the arguments is stored as an empty
        // string.
        if (arguments != null) {
            viewModel.setCodigoArticuloDetail(DetailFragmentArgs.fromBundle(requireArguments()).codigoArticulo.orEmpty())
        }
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // Runs on every resume, so returning to this screen logs another screen view.
        AppLogger.logScreenView(context, "Lista_Detalles_Articulo");
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.observeState(viewLifecycleOwner, viewModel.getArticleDetailLiveData(), resultObserver)
        val codigoArticuloDetail = viewModel.getCodigoArticuloDetail()
        viewModel.loadArticleDetail(codigoArticuloDetail, requireContext())

        // Registered with the view lifecycle owner and enabled from the start, so every back press
        // while the view exists goes through navigateBack instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@ArticleListSimpleDetailFragment.navigateBack()
            }
        })
    }

    /**
     * Data and failure results are handled after a 100 ms delay on the UI thread; activity?. skips
     * the work if the fragment is no longer attached when the delay ends.
     */
    private val resultObserver = ResultObserver<ArticleDetailResult> { result ->
        when (result) {
            is ArticleDetailResult.DataResult -> Handler().postDelayed(
                {
                    activity?.runOnUiThread {
                        bindArticle(result)
                    }
                }, 100
            )

            is ArticleDetailResult.EmptyResult -> {
                val loading = getString(R.string.loading)
                showLoading(loading)
            }

            is ArticleDetailResult.FailedResult -> {
                // Only the second component of the failure result is used, as the dialog message.
                val (_, descriptionError) = result
                val errorTitle = getString(R.string.exception_error_title)
                Handler().postDelayed(
                    {
                        activity?.runOnUiThread {
                            hideLoading()
                            showErrorDialog(errorTitle, descriptionError)
                        }
                    }, 100
                )
            }
        }
    }

    /**
     * Price and currency come from listasConPrecios, while every other field comes from detail;
     * the loading indicator is hidden only after all fields are set.
     */
    fun bindArticle(b: ArticleDetailResult.DataResult) {
        binding.tvNombre.text = b.detail.nombre
        binding.tvCodigo.text = b.detail.codigo
        binding.tvDescripcion.text = b.detail.descripcion
        binding.tvPrecio.text = b.listasConPrecios.precio
        binding.tvMoneda.text = b.listasConPrecios.moneda
        binding.tvMarca.text = b.detail.marca
        binding.tvUnidad.text = b.detail.unidad
        binding.tvReferencia.text = b.detail.referencia
        binding.tvFamilia.text = b.detail.familia
        binding.tvSubfamilia.text = b.detail.subfamilia
        binding.tvGrupo.text = b.detail.grupo
        binding.tvPeso.text = b.detail.peso
        binding.tvStock.text = b.detail.stock
        binding.tvPrecioVenta.text = b.detail.precioVenta
        binding.tvIva.text = b.detail.iva
        binding.tvEstado.text = b.detail.estado
        binding.tvOrigen.text = b.detail.origen
        binding.tvColor.text = b.detail.color
        binding.tvCodigoArticulo.text = b.detail.codigoArticulo
        binding.tvLote.text = b.detail.lote
        binding.tvEan.text = b.detail.ean
        binding.tvMedida.text = b.detail.medida
        binding.tvObservacion.text = b.detail.observacion
        hideLoading()
    }

    /**
     * Always reports the back press as handled.
     */
    fun navigateBack(): Boolean {
        navigateUp(this)
        return true
    }

    /**
     * Shows the message in a dialog with the error colour and error icon, and an accept button as
     * its only label.
     */
    fun showErrorDialog(titleError: String, msgError: String) {
        val acceptBtnTxt = getString(R.string.accept)
        showFragmentDialog(this, titleError, msgError, acceptBtnTxt, R.color.error_color, R.drawable.ic_dialog_error)
    }
}
