/*
 * Binds the web_view layout to typed fields: a header with back and close controls and a title, a
 * WebView, a PDFView, a ProgressBar and the included offline panel. inflate builds the tree
 * without attaching it and passes its root to bind. bind checks ten IDs in a fixed order and
 * throws with the resource name of the first one missing. The offline panel is bound through
 * NoConnectionBinding.bind, so its icon and message must be present and its root must be a
 * LinearLayout, or binding this screen fails too.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenredor.R;

/**
 * The web and PDF viewer: header with back and close, the page or the PDF, the offline panel.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header, its button frames and their icons are separate fields, so callers reach each icon
   * directly without going through its frame.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Both viewers are required, so the layout must contain the WebView and the PDFView together;
   * bind does not choose between them.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view; its icon and message are looked up inside the panel's own
   * subtree.
   */
  @NonNull
  public final NoConnectionBinding noConnection;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerContainer, @NonNull FrameLayout backButton, @NonNull ImageView backIcon, @NonNull TextView titleText, @NonNull FrameLayout closeButton, @NonNull ImageView closeIcon, @NonNull WebView webView, @NonNull PDFView pdfView, @NonNull ProgressBar progressBar, @NonNull NoConnectionBinding noConnection) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.webView = webView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.noConnection = noConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.webHeaderContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.webBackButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webBackIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.webTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webCloseButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.webCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webPdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.webProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webNoConnection;
      // Fetched as a plain View because only NoConnectionBinding.bind uses it, and the cast to
      // LinearLayout happens there.
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      // A failure in this call reports the panel's own IDs, such as noConnectionMessage, not
      // webNoConnection, because it throws its own exception before control returns here.
      NoConnectionBinding noConnection_ = NoConnectionBinding.bind(noConnection);

      return new WebViewBinding((LinearLayout) rootView, headerContainer, backButton, backIcon, titleText, closeButton, closeIcon, webView, pdfView, progressBar, noConnection_);
    }
    // After a break, id names the last lookup tried. For example, a layout without webPdfView
    // reports that ID, and the progress bar and the panel are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
