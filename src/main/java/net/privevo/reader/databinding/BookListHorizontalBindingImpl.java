/*
 * Pushes request state, media type and a content flag into a horizontal book list and its included
 * loading-state binding. Setters store the value, OR a bit into mDirtyFlags (0x1 included binding,
 * 0x2 request state, 0x4 media type, 0x8 content, 0x10 full invalidation) and request a rebind.
 * executeBindings snapshots and clears the bits, forwards only changed values, then runs the
 * child's bindings in the same pass. Invalidation, pending-binding checks and the lifecycle owner
 * are passed through to the included binding so the two stay in step.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.RequestState;

public class BookListHorizontalBindingImpl extends BookListHorizontalBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      // Three binding slots: the root at slot 0 holds the included loading_state layout, which
      // goes to slot 2, and the RecyclerView takes slot 1.
      sIncludes = new ViewDataBinding.IncludedLayouts(3);
      sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{2}, new int[]{R.layout.loading_state});
      sViewsWithIds = null;
   }

   private final FrameLayout mboundView0;
   // dirty flag
   private long mDirtyFlags = 0xffffffffffffffffL;

   public BookListHorizontalBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private BookListHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One local observable field, slot 0, which onFieldChange maps to the included binding.
      super(bindingComponent, root, 1, (RecyclerView)bindings[1], (LoadingStateBinding)bindings[2]);
      super.booksRecyclerView.setTag((Object)null);
      // Links the child to this binding so that the child's rebind requests go through this one.
      this.setContainedBinding(this.loadingState);
      this.mboundView0 = (FrameLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      // The first pass must push every variable into the list and the child.
      this.invalidateAll();
   }

   private boolean onChangeLoadingState(LoadingStateBinding loadingState, int fieldId) {
      // Only a whole-binding change counts; it sets 0x1 and returns true so that a rebind is
      // scheduled.
      if(fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         // Snapshot then clear under the lock, so setters called during the pass schedule another
         // rebind.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      RequestState requestState = this.mRequestState;
      Integer mediaType = this.mMediaType;
      boolean hasContent = this.mHasContent;
      // 0x14 is media type or full invalidation; for example, a call to setHasContent alone (0x8)
      // skips the lane height and request state updates.
      if((dirtyFlags & 0x14L) != 0L) {
         BindingAdaptersKt.setLaneHeight(this.booksRecyclerView, mediaType);
      }
      if((dirtyFlags & 0x18L) != 0L) {
         this.loadingState.setHasContent(hasContent);
      }
      if((dirtyFlags & 0x12L) != 0L) {
         this.loadingState.setRequestState(requestState);
      }
      // Runs the child's pending bindings now, so the values just set reach its views in this same
      // pass.
      ViewDataBinding.executeBindingsOn(this.loadingState);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Also pending while the child still has work, even when this binding is clean.
      if(this.loadingState.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 16 is 0x10, which every mask in executeBindings includes; the child keeps its own
         // flags, so it is invalidated separately.
         this.mDirtyFlags = 16L;
      }
      this.loadingState.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeLoadingState((LoadingStateBinding)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setHasContent(boolean hasContent) {
      this.mHasContent = hasContent;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(BR.hasContent);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so that LiveData in the included layout is observed with the same owner.
      this.loadingState.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void setMediaType(Integer mediaType) {
      this.mMediaType = mediaType;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(BR.mediaType);
      super.requestRebind();
   }

   @Override
   public void setRequestState(RequestState requestState) {
      this.mRequestState = requestState;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(BR.requestState);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for ids this layout does not declare.
      boolean variableSet = true;
      if(BR.requestState == variableId) {
         this.setRequestState((RequestState)variable);
      } else if(BR.mediaType == variableId) {
         this.setMediaType((Integer)variable);
      } else if(BR.hasContent == variableId) {
         this.setHasContent(((Boolean)variable).booleanValue());
      } else {
         variableSet = false;
      }

      return variableSet;
   }
}
