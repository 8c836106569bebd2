/*
 * Runs one of several unrelated actions on an untyped receiver, chosen by kind. Side-effect kinds
 * return Unit and query kinds return a value. Kind 5 settles pending focus changes on a
 * FocusScope, 6 triggers a focus request, 7 and 8 dispose a view, 9 to 11 test the current thread,
 * 12 sets up content capture for a View, 13 clears view focus, and any other kind queries focus.
 * The receiver must have the type that its kind casts to, or a ClassCastException is thrown.
 */
package app.speech

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.Toast
import activity.ViewDisposer
import capture.ContentCaptureSessionWrapper
import capture.SessionLookup
import checks.failPrecondition
import com.vyapar.fennodex.MainActivity
import com.vyapar.fennodex.MenuActivity
import contentcapture.ContentCaptureSetup
import focus.FocusNode
import focus.FocusRequestScope
import focus.FocusScope
import focus.FocusState
import modifier.NodeLink
import node.LayoutNode
import node.getNearestNode
import platform.FocusHost

class MainActivityActions(
    val receiver: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        5 -> Unit.also {
            with(receiver as FocusScope) {
                val focused = findFocusedNode()
                // With no focused node, every node still listed as active becomes Inactive.
                if (focused == null) {
                    activeNodes.forEach { it.setFocusState(FocusState.Inactive) }
                } else if (focused.isAttached) {
                    if (pendingNodes.contains(focused)) focused.invalidateFocus()
                    val state = focused.focusState
                    if (!focused.node.isAttached) failPrecondition("visitAncestors called on an unattached node")
                    var link: NodeLink? = focused.node
                    var layoutNode: LayoutNode? = getNearestNode(focused)
                    // Counts focus targets met on the way up; only the nearest one passes on the focused state.
                    var targets = 0
                    // Walks up from the focused node through each ancestor layout node, following
                    // parentLink from the focused node and then from each parent's tail. A layout
                    // node is scanned only when its head's aggregate kind set shares a bit with
                    // 0x1400.
                    while (layoutNode != null) {
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (link != null) {
                                val kindSet = link.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) targets++
                                    if (link is FocusNode && activeNodes.contains(link)) {
                                        // An active FocusNode met while at most one target has
                                        // been counted takes the focused node's state, and those
                                        // met later become ActiveParent. Each is removed from
                                        // activeNodes so the final pass leaves it alone.
                                        if (targets <= 1) link.setFocusState(state) else link.setFocusState(FocusState.ActiveParent)
                                        activeNodes.remove(link)
                                    }
                                }
                                link = link.parentLink
                            }
                        }
                        layoutNode = layoutNode.parent
                        link = layoutNode?.nodes?.tail
                    }
                    // Active nodes that are not ancestors of the focused node end up Inactive.
                    activeNodes.forEach { it.setFocusState(FocusState.Inactive) }
                }
                // onCleared runs while both sets still hold their entries, before they are emptied
                // and isClearing is reset.
                onCleared()
                pendingNodes.clear()
                activeNodes.clear()
                isClearing = false
            }
        }
        // The request runs only when none is pending or the node is currently Inactive.
        6 -> Unit.also { with(receiver as FocusRequestScope) { if (pendingRequest == null || (focusNode.focusState == FocusState.Inactive)) { onRequest() } } }
        7 -> Unit.also { (receiver as ViewDisposer).dispose() }
        8 -> Unit.also { (receiver as ViewDisposer).dispose() }
        9 -> Thread.currentThread().name.startsWith("Firebase Background Thread #", false)
        10 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)
        11 -> !Looper.getMainLooper().isCurrentThread()
        // On API 30 and above the view is set up first. On API 29 and above a found session is
        // wrapped with the view, and otherwise the result is null.
        12 -> { val view = receiver as View; if (Build.VERSION.SDK_INT >= 30) ContentCaptureSetup.setUp(view); if (Build.VERSION.SDK_INT >= 29) SessionLookup.find(view)?.let { ContentCaptureSessionWrapper(it, view) } else null }
        // When the host is focused or holds focus, it clears its focus.
        13 -> Unit.also { with(receiver as FocusHost) { if (!isFocused() && !hasFocus()) { if (hasFocus()) { findFocus()?.clearFocus(); clearFocus() } } else { clearFocus() } } }
        else -> (receiver as FocusHost).queryFocus()
    }
}
