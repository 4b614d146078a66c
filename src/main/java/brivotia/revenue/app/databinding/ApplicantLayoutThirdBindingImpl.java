/*
 * Binds a ResponseMessageItem to the applicant's land detail views. setModel stores the item and
 * marks it dirty, and executeBindings later reads the item's string getters and writes six
 * TextViews. A long of dirty flags, read and cleared under this object's lock, is the state shared
 * between the setters and the binding pass, so several setModel calls before a pass still cost one
 * UI update. The constructor resolves views once through mapBindings and ends with invalidateAll,
 * so a new instance binds once even if no model is ever set.
 */
package brivotia.revenue.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import brivotia.revenue.app.R;

public class ApplicantLayoutThirdBindingImpl extends ApplicantLayoutThirdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txt_sector has an id but no bound expression, so it is found by id and put in slot 7;
        // the views in slots 0 to 6 are found by generated tags.
        sViewsWithIds.put(R.id.txt_sector, 7);
    }

    public ApplicantLayoutThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the seven tagged views plus txtSector.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ApplicantLayoutThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (txtDisName is slot 1, txtTehsilName 2,
        // txtCityName 3, txtKhasaraNo 4, txtTotalArea 5, txtApptotalArea 6), so a wrong index
        // wires the wrong view without any compile error. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Lookup tags are cleared once the views are resolved; txtSector is skipped because it was
        // found by id, not by tag.
        this.layOutThird.setTag(null);
        this.txtApptotalArea.setTag(null);
        this.txtCityName.setTag(null);
        this.txtDisName.setTag(null);
        this.txtKhasaraNo.setTag(null);
        this.txtTehsilName.setTag(null);
        this.txtTotalArea.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, which runs even when setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: bit 0x2 is a full-refresh marker that
                // executeBindings treats like a model change, because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, model or full refresh, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id that setModel passes to notifyPropertyChanged, a variable id unrelated to
        // slot 7 of the bindings array. Any other id leaves the binding untouched and returns
        // false; a non-null value of the wrong type fails at the cast.
        if (7 == variableId) {
            setModel((brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model dirty; repeated calls before a pass set the same bit and
            // merge into one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setModel landing after this point sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelArea = null;
        java.lang.String modelVillagename = null;
        java.lang.String modelTehsilname = null;
        java.lang.String modelTotalarea = null;
        // The model is read once into a local, so every getter below reads from the same item.
        brivotia.revenue.app.dhaaranaadhikaar.dto.ResponseMessageItem model = mModel;
        // Despite its name, this holds khasranumber, blocknumber, sheetnumber and plotnumber
        // joined by slashes in that order; for "12", "3", "4", "5" it ends as "12/3/4/5".
        java.lang.String stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber = null;
        java.lang.String modelPlotnumber = null;
        java.lang.String modelBlocknumber = null;
        java.lang.String modelDistname = null;
        java.lang.String modelSheetnumber = null;
        java.lang.String modelKhasranumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all parts stay null and Java string concatenation renders each
                // as null, so the joined value becomes "null/null/null/null" while the other five
                // views receive null.
                if (model != null) {
                    // read model.area
                    modelArea = model.getArea();
                    // read model.villagename
                    modelVillagename = model.getVillagename();
                    // read model.tehsilname
                    modelTehsilname = model.getTehsilname();
                    // read model.totalarea
                    modelTotalarea = model.getTotalarea();
                    // read model.plotnumber
                    modelPlotnumber = model.getPlotnumber();
                    // read model.blocknumber
                    modelBlocknumber = model.getBlocknumber();
                    // read model.distname
                    modelDistname = model.getDistname();
                    // read model.sheetnumber
                    modelSheetnumber = model.getSheetnumber();
                    // read model.khasranumber
                    modelKhasranumber = model.getKhasranumber();
                }


                // read (model.khasranumber) + ("/")
                stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber = (modelKhasranumber) + ("/");
                // read ((model.khasranumber) + ("/")) + (modelBlocknumber)
                stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber = (stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber) + (modelBlocknumber);
                // read (((model.khasranumber) + ("/")) + (modelBlocknumber)) + ("/")
                stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber = (stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber) + ("/");
                // read ((((model.khasranumber) + ("/")) + (modelBlocknumber)) + ("/")) + (modelSheetnumber)
                stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber = (stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber) + (modelSheetnumber);
                // read (((((model.khasranumber) + ("/")) + (modelBlocknumber)) + ("/")) + (modelSheetnumber)) + ("/")
                stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber = (stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber) + ("/");
                // read ((((((model.khasranumber) + ("/")) + (modelBlocknumber)) + ("/")) + (modelSheetnumber)) + ("/")) + (modelPlotnumber)
                stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber = (stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber) + (modelPlotnumber);
        }
        // Same mask as above; txtSector is never written by this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApptotalArea, modelArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCityName, modelVillagename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDisName, modelDistname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtKhasaraNo, stringModelKhasranumberTxtKhasaraLineAppendTxtKhasaraModelSheetnumberAppendTxtKhasaraLineAppendTxtKhasaraModelPlotnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTehsilName, modelTehsilname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalArea, modelTotalarea);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
