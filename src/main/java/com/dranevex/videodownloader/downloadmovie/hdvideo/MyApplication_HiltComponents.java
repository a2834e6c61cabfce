/*
 * Defines the Dagger component tree Hilt uses for this app. SingletonC is the root. Under it sit
 * ActivityRetainedC and ServiceC; under ActivityRetainedC sit ActivityC and ViewModelC; ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each parent installs a
 * small builder module that registers the child subcomponent and binds its Builder to Hilt's
 * generic builder type, which is how Hilt's component managers create children at runtime. Screens
 * get injected because each component implements the injector interfaces of the activities,
 * fragments or application it serves. A child can use its ancestors' bindings, but a parent cannot
 * see a child's.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.example.data.worker.RegularDownloadWorker_HiltModule;
import com.example.data.worker.YoutubeDlDownloadWorker_HiltModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.AppModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.DatabaseModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.NetworkModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.NotificationModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.RepositoryModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.SchedulersModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.di.UseCaseModule;
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.CurrentTabBottomSheet_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.PreviewVideoBottomSheet_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.bookmark.BookmarkActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserContainerFragment_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserDefaultFragment_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserRunningFragment_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.LanguageSettingActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.LanguageStartActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel.LanguageViewModel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file.FileFragment_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder.PrivateFolderActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.history.HistoryActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.PinActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin.SetPinActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.play.PlayVideoActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress.ProgressFragment_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search.SearchEngineActivity_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.setting.SettingFragment_GeneratedInjector;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BookmarkViewmodel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.DownloadVideoViewmodel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FetchVideoViewmodel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FileViewModel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.HistoryTabViewmodel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PinViewModel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PlayVideoViewModel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PrivateFolderViewModel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SearchViewModel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SetPinViewModel_HiltModules;
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SettingViewmodel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * A set of components needed to bootstrap Hilt. In general, users should not use this class
 * directly.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor means no instance is ever made; only the nested types are used.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Because ViewModelC is listed under subcomponents, Dagger creates its Builder inside whichever
   * component installs this module. ActivityRetainedC installs it, so every view-model component
   * is a child of the retained component and inherits its bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes the concrete ViewModelC.Builder as ViewModelComponentBuilder, the type Hilt's
     * view-model factory requests; without this binding no ViewModelC could be started.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * SingletonC installs this module, so the retained component sits directly under the singleton
   * root. In Hilt it lives across configuration changes of an activity.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC hands this builder to Hilt's retained-component manager through the
     * ActivityRetainedComponentBuilderEntryPoint it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so activity components can use retained-scope
   * bindings. ActivityRetainedC also implements
   * ActivityComponentManager.ActivityComponentBuilderEntryPoint to give the builder out.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityC installs this module, so each fragment component is a child of its activity's
   * component and can inject activity-level bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, which places views created inside a fragment below that
   * fragment's component.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, so views that are not inside a fragment attach at activity
   * level and skip fragment bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * SingletonC installs this module, so a service component has no activity ancestor and sees only
   * singleton-level bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Each BindsModule here has a matching KeyModule in ActivityRetainedC, and all thirteen view
   * models appear in both lists. Adding a view model means adding it to both lists, or Hilt's
   * factory cannot build it. HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the factory
   * side that reads these bindings.
   */
  @Subcomponent(
      modules = {
        LanguageViewModel_HiltModules.BindsModule.class,
        HistoryTabViewmodel_HiltModules.BindsModule.class,
        DownloadVideoViewmodel_HiltModules.BindsModule.class,
        PlayVideoViewModel_HiltModules.BindsModule.class,
        SettingViewmodel_HiltModules.BindsModule.class,
        BookmarkViewmodel_HiltModules.BindsModule.class,
        PinViewModel_HiltModules.BindsModule.class,
        SetPinViewModel_HiltModules.BindsModule.class,
        FileViewModel_HiltModules.BindsModule.class,
        BrowserViewmodel_HiltModules.BindsModule.class,
        PrivateFolderViewModel_HiltModules.BindsModule.class,
        SearchViewModel_HiltModules.BindsModule.class,
        FetchVideoViewmodel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The body is empty because ViewModelComponentBuilder already declares the builder methods,
    // and Dagger implements them for this subcomponent.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Combines the activity-level Hilt modules with the builder modules for its two children,
   * FragmentC and ViewC. The class implements one injector interface for each of ten activities,
   * and Dagger fills in each inject method. An activity missing from this list has no injection
   * method, so it cannot be injected. The FragmentComponentBuilderEntryPoint and
   * ViewComponentBuilderEntryPoint interfaces let Hilt's managers reach the child builders from an
   * activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        MyApplication_HiltComponents.FragmentCBuilderModule.class,
        MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      HomeActivity_GeneratedInjector,
        LanguageSettingActivity_GeneratedInjector,
        LanguageStartActivity_GeneratedInjector,
        SearchEngineActivity_GeneratedInjector, HistoryActivity_GeneratedInjector, PlayVideoActivity_GeneratedInjector,
        PrivateFolderActivity_GeneratedInjector,
        PinActivity_GeneratedInjector,
        SetPinActivity_GeneratedInjector,
        BookmarkActivity_GeneratedInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Hilt's activity component manager builds ActivityC through this builder, which it obtains
    // from ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the thirteen view-model KeyModules, the retained-lifecycle module and the
   * SavedStateHandle module. It also installs the builders for both ActivityC and ViewModelC,
   * which makes them siblings. As a result, a view model cannot inject anything scoped to an
   * activity or fragment.
   */
  @Subcomponent(
      modules = {
        LanguageViewModel_HiltModules.KeyModule.class,
        HistoryTabViewmodel_HiltModules.KeyModule.class,
        DownloadVideoViewmodel_HiltModules.KeyModule.class,
        PlayVideoViewModel_HiltModules.KeyModule.class,
        SettingViewmodel_HiltModules.KeyModule.class,
        BookmarkViewmodel_HiltModules.KeyModule.class,
        PinViewModel_HiltModules.KeyModule.class,
        SetPinViewModel_HiltModules.KeyModule.class,
        FileViewModel_HiltModules.KeyModule.class,
        BrowserViewmodel_HiltModules.KeyModule.class,
        PrivateFolderViewModel_HiltModules.KeyModule.class,
        SearchViewModel_HiltModules.KeyModule.class,
        FetchVideoViewmodel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_ActivitySavedStateHandleModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained by SingletonC's retained-component manager; the resulting component outlives
    // individual ActivityC instances created from it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and no service injector interfaces, so it offers only the bindings inherited
   * from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces; its bindings come entirely from FragmentC and its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements injector interfaces for eight fragments and bottom sheets, so Dagger fills in an
   * inject method for each of them. DefaultViewModelFactories.FragmentEntryPoint supplies the
   * fragment-level view-model factory. ViewWithFragmentComponentBuilderEntryPoint lets views
   * inside these fragments build a ViewWithFragmentC.
   */
  @Subcomponent(
      modules = MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements
      SettingFragment_GeneratedInjector,
        FileFragment_GeneratedInjector,
        BrowserRunningFragment_GeneratedInjector,
        BrowserDefaultFragment_GeneratedInjector,
        BrowserContainerFragment_GeneratedInjector, ProgressFragment_GeneratedInjector,
        PreviewVideoBottomSheet_GeneratedInjector,
        CurrentTabBottomSheet_GeneratedInjector,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Built from an ActivityC through the FragmentCBuilderModule binding, so a fragment's
     * component always has an activity parent.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ServiceC, this has no modules or injectors and relies on the bindings of its parent
   * ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
        AppModule.class,
        DatabaseModule.class,
        NetworkModule.class,
        NotificationModule.class,
        RepositoryModule.class,
        SchedulersModule.class,
        UseCaseModule.class,
        RegularDownloadWorker_HiltModule.class,
        YoutubeDlDownloadWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        HiltWrapper_WorkerFactoryModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements GeneratedComponent,
      MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent {
  }
}
