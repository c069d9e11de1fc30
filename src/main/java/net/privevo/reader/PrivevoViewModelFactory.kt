/*
 * Builds view models on request from the androidx ViewModelProvider machinery. create compares the
 * requested class against a fixed set of view model classes and returns what the matching
 * InjectorUtils getter supplies. Any other class is created by reflection through its no-argument
 * constructor. The factory keeps no state, so whether a getter hands out a new or a shared object
 * is up to InjectorUtils.
 */
package net.privevo.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import net.privevo.reader.viewmodel.BookToListsViewModel
import net.privevo.reader.viewmodel.BottomSheetSortViewModel
import net.privevo.reader.viewmodel.CommentViewModel
import net.privevo.reader.viewmodel.InspirationViewModel
import net.privevo.reader.viewmodel.InterestsSelectionViewModel
import net.privevo.reader.viewmodel.LoginViewModel
import net.privevo.reader.viewmodel.MemberGetsMemberViewModel
import net.privevo.reader.viewmodel.MyPrivevoViewModel
import net.privevo.reader.viewmodel.PrivacyViewModel
import net.privevo.reader.viewmodel.ReadingLanguageViewModel
import net.privevo.reader.viewmodel.RecommendedBooksViewModel
import net.privevo.reader.viewmodel.RegisterViewModel
import net.privevo.reader.viewmodel.SettingsViewModel
import net.privevo.reader.viewmodel.StartViewModel
import net.privevo.reader.viewmodel.UpsellViewModel
import net.privevo.reader.viewmodel.UserAccountViewModel

/**
 * view model factory
 */
class PrivevoViewModelFactory : ViewModelProvider.Factory {

    /**
     * The value of the whole when is cast unchecked to T. That holds only while each branch
     * returns an instance of the class it matched, so a new branch must pair a class with a getter
     * that produces exactly that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Class objects are compared by equality, so only the exact listed class matches. A
        // subclass of, say, LoginViewModel is not routed to its getter and falls through to the
        // reflective branch instead.
        return when(modelClass) {
            SettingsViewModel::class.java -> InjectorUtils.getSettingsViewModel()
            MyPrivevoViewModel::class.java -> InjectorUtils.getMyPrivevoViewModel()
            MemberGetsMemberViewModel::class.java -> InjectorUtils.getMemberGetMemberViewModel()
            InspirationViewModel::class.java -> InjectorUtils.getInspirationViewModel()
            RecommendedBooksViewModel::class.java -> InjectorUtils.getRecommendedBooksViewModel()
            StartViewModel::class.java -> InjectorUtils.getStartViewModel()
            LoginViewModel::class.java -> InjectorUtils.getLoginViewModel()
            RegisterViewModel::class.java -> InjectorUtils.getRegisterViewModel()
            ReadingLanguageViewModel::class.java -> InjectorUtils.getReadingLanguageViewModel()
            InterestsSelectionViewModel::class.java -> InjectorUtils.getInterestSelectionViewModel()
            UserAccountViewModel::class.java -> InjectorUtils.getUserViewModel()
            PrivacyViewModel::class.java -> InjectorUtils.getPrivacyViewModel()
            CommentViewModel::class.java -> InjectorUtils.getCommentViewModel()
            UpsellViewModel::class.java -> InjectorUtils.getUpsellViewModel()
            BookToListsViewModel::class.java -> InjectorUtils.getBookToListsViewModel()
            BottomSheetSortViewModel::class.java -> InjectorUtils.getBottomSheetSortViewModel()
            else -> try {
                return modelClass.newInstance() as T
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        } as T
    }
}
